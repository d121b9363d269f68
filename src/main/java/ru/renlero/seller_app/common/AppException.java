/*
 * Checked exception that keeps a message, a cause and an integer code, which getCode returns
 * unchanged.
 */
package ru.renlero.seller_app.common;

public class AppException extends Exception {
    private final int code;

    public AppException(String message,
                        Throwable cause,
                        int code
                        ) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
