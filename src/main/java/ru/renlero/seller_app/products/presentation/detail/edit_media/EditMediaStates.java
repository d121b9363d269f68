/*
 * Lists the three display states of the media editing screen.
 */
package ru.renlero.seller_app.products.presentation.detail.edit_media;

public enum EditMediaStates {
    CONTENT,
    LOADING,
    ERROR
}
