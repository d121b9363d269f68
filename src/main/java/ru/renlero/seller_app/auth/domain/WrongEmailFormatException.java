/*
 * Checked exception with a fixed message saying an email does not match a regular expression.
 */
package ru.renlero.seller_app.auth.domain;

public final class WrongEmailFormatException extends Exception {
    public WrongEmailFormatException() {
        super("Email doesn't match RegExp");
    }
}
