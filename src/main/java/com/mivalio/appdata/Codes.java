/*
 * Maps the integer status an API response carries to a named StatusCode and back, through get and
 * getStatusCode.
 */
package com.mivalio.appdata;

public class Codes {

    /**
     * Status codes that API responses carry; any other code maps to UNKNOWN.
     */
    public enum StatusCode {
        ACTION_COMPLETE(200),
        PARAMETER_MISSING(100),
        INVALID_ACCESS_TOKEN(101),
        SHOW_ERROR_MESSAGE(201),
        SHOW_REQUIRED_CATALOUGE(202),
        UNKNOWN(0);

        private final int statusCode;

        StatusCode(int statusCode) {
            this.statusCode = statusCode;
        }

        /**
         * A linear scan over values(), so get(202) gives SHOW_REQUIRED_CATALOUGE, and get(0) also
         * gives UNKNOWN because 0 is its own code.
         */
        public static StatusCode get(int statusCode) {
            for (StatusCode code : values()) {
                if (code.statusCode == statusCode)
                    return code;
            }
            return UNKNOWN;
        }

        public int getStatusCode() {
            return statusCode;
        }
    }
}
