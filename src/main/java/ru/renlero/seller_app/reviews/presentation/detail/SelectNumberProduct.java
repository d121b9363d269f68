/*
 * Chooses whether a product is identified by SKU or by article.
 */
package ru.renlero.seller_app.reviews.presentation.detail;

public enum SelectNumberProduct {
    SKU,
    ARTICLE
}
