/*
 * Gson model of one form_settings entry; Utils reads the currency symbol from the first entry
 * only.
 */
package com.mivalio.models.userdata;

/**
 * One form's settings.
 */
public class Datum {
    private int showProductPrice;
    private String currencySymbol;

    public int getShowProductPrice() {
        return showProductPrice;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }
}
