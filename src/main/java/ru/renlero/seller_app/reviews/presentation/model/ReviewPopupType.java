/*
 * Lists the kinds of feedback popup a review screen can show.
 */
package ru.renlero.seller_app.reviews.presentation.model;

public enum ReviewPopupType {
    TOAST_POSITIVE,
    TOAST_NEGATIVE,
    SNACKBAR_ERROR,
    SNACKBAR_WITH_BUTTON,
    HIDDEN
}
