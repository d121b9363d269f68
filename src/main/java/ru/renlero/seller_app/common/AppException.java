package ru.renlero.seller_app.common;

/**
 * Checked exception; callers must catch or declare it.
 */
public class AppException extends Exception {
    public AppException(String message,
                        Throwable cause,
                        int code
                        ) {
        super(message, null);
    }
}
