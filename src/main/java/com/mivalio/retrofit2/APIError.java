package com.mivalio.retrofit2;

/**
 * A failed request: the status the server or the transport gave, its message, and the body if any.
 */
public class APIError {
    private final int statusCode;
    private final String message;
    private final Object body;

    public APIError(int statusCode, String message) {
        this(statusCode, message, null);
    }

    public APIError(int statusCode, String message, Object body) {
        this.statusCode = statusCode;
        this.message = message;
        this.body = body;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }
}
