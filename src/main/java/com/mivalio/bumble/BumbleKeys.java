/*
 * Models a user's extra account values, read from JSON through Gson's SerializedName keys and
 * passed between Android components as a Parcelable, and also marked Serializable. Every numeric
 * field is boxed, so a value that is absent stays null instead of turning into zero.
 */
package com.mivalio.bumble;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BumbleKeys implements Serializable, Parcelable {

    /**
     * Fixed so that serialized instances stay readable as long as the fields are compatible.
     */
    private final static long serialVersionUID = -869262322076158825L;
    @SerializedName("Language")
    @Expose
    private String language;
    @SerializedName("debt_amount")
    @Expose
    private String debtAmount;
    @SerializedName("wallet_balance")
    @Expose
    private Double walletBalance;
    @SerializedName("reward_active")
    @Expose
    private Long rewardActive;
    /**
     * Defaults to an empty string, so an object made with the no-arg constructor has a non-null
     * city until something sets one; the Parcel constructor replaces it with whatever was written,
     * null included.
     */
    @SerializedName("City")
    @Expose
    private String city = "";
    @SerializedName("loyalty_points")
    @Expose
    private Long loyaltyPoints;
    @SerializedName("number_of_orders")
    @Expose
    private Long numberOfOrders;

    public BumbleKeys() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one order without
     * the other shifts every value into the wrong field or makes the cast fail.
     */
    protected BumbleKeys(Parcel in) {
        this.language = ((String) in.readValue((String.class.getClassLoader())));
        this.debtAmount = ((String) in.readValue((String.class.getClassLoader())));
        this.walletBalance = ((Double) in.readValue((Double.class.getClassLoader())));
        this.rewardActive = ((Long) in.readValue((Long.class.getClassLoader())));
        this.city = ((String) in.readValue((String.class.getClassLoader())));
        this.loyaltyPoints = ((Long) in.readValue((Long.class.getClassLoader())));
        this.numberOfOrders = ((Long) in.readValue((Long.class.getClassLoader())));
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getDebtAmount() {
        return debtAmount;
    }

    public void setDebtAmount(String debtAmount) {
        this.debtAmount = debtAmount;
    }

    public Double getWalletBalance() {
        return walletBalance;
    }

    public void setWalletBalance(Double walletBalance) {
        this.walletBalance = walletBalance;
    }

    public Long getRewardActive() {
        return rewardActive;
    }

    public void setRewardActive(Long rewardActive) {
        this.rewardActive = rewardActive;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public Long getLoyaltyPoints() {
        return loyaltyPoints;
    }

    public void setLoyaltyPoints(Long loyaltyPoints) {
        this.loyaltyPoints = loyaltyPoints;
    }

    public Long getNumberOfOrders() {
        return numberOfOrders;
    }

    public void setNumberOfOrders(Long numberOfOrders) {
        this.numberOfOrders = numberOfOrders;
    }

    /**
     * writeValue stores a type tag with each value, which lets nulls and boxed numbers round-trip
     * through readValue.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(language);
        dest.writeValue(debtAmount);
        dest.writeValue(walletBalance);
        dest.writeValue(rewardActive);
        dest.writeValue(city);
        dest.writeValue(loyaltyPoints);
        dest.writeValue(numberOfOrders);
    }

    /**
     * Returns zero because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this static CREATOR to rebuild instances and arrays from a Parcel; it must keep
     * this exact name.
     */
    public static final Creator<BumbleKeys> CREATOR = new Creator<BumbleKeys>() {
        @Override
        public BumbleKeys createFromParcel(Parcel source) {
            return new BumbleKeys(source);
        }

        @Override
        public BumbleKeys[] newArray(int size) {
            return new BumbleKeys[size];
        }
    };
}
