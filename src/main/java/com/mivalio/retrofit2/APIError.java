package com.mivalio.retrofit2;

/**
 * A failed request: the status the server or the transport gave, and its message. The body that
 * came with it is taken but not kept: nothing reads it.
 */
public class APIError {
    /**
     * Holds the server's status, such as 201, or 900 when no answer arrived, as the tests check.
     */
    private final int statusCode;
    private final String message;

    public APIError(int statusCode, String message) {
        this.statusCode = statusCode;
        this.message = message;
    }

    public APIError(int statusCode, String message, Object body) {
        this(statusCode, message);
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }
}
