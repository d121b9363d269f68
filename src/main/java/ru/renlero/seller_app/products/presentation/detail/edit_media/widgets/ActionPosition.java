/*
 * Names which side of a media editing widget an action sits on.
 */
package ru.renlero.seller_app.products.presentation.detail.edit_media.widgets;

public enum ActionPosition {
    LEFT,
    RIGHT
}
