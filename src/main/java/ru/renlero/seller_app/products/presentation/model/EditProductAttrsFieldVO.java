/*
 * Names the product attribute fields editable on the edit screen.
 */
package ru.renlero.seller_app.products.presentation.model;

public enum EditProductAttrsFieldVO {
    LENGHT,
    HEIGHT,
    NAME,
    OFFER_ID,
    OLD_PRICE,
    PRICE,
    VAT,
    WEIGHT,
    WIDTH
}
