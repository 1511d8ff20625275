package com.mivalio.utility;

import com.mivalio.appdata.StorefrontCommonData;

public class UIManager {
    public static String getDateTimeFormat() {
        // A 12-hour clock with AM/PM, giving text such as "12:00 PM".
        return "dd MMM yyyy, hh:mm a";
    }

    /**
     * The amount with its currency symbol, as it is shown.
     */
    public static String getCurrency(String amount) {
        return amount;
    }

    public static boolean isFuguChatEnabled() {
        return StorefrontCommonData.getAppConfigurationData().getIsFuguChatEnabled() == 1;
    }
}
