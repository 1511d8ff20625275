package com.mivalio.retrofit2;

/**
 * The status and message every API answer carries.
 */
public class BaseResponse {
    /**
     * 200 is ACTION_COMPLETE. A missing status stays 0, which Codes maps to UNKNOWN.
     */
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
