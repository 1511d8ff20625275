/*
 * Gson model of the customer's contact and identity details, each field read from its snake_case
 * key such as first_name.
 */
package com.mivalio.models.userdata;

/**
 * The signed-in customer.
 */
public class VendorDetails {
    private String email;
    private String firstName;
    private String lastName;
    /**
     * Text, so spaces and a leading plus sign survive as sent.
     */
    private String phoneNo;
    private String marketplaceUserId;

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getMarketplaceUserId() {
        return marketplaceUserId;
    }
}
