/*
 * Two shade levels, deep or pale, for product leftover display.
 */
package ru.renlero.seller_app.products.presentation.model;

public enum ProductDetailLeftoversColor {
    DEEP,
    PALE
}
