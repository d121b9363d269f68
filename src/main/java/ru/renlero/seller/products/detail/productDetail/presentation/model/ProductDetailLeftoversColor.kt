/*
 * Two shades, DEEP and PALE; the empty companion object allows companion extension functions to be
 * declared elsewhere.
 */
package ru.renlero.seller.products.detail.productDetail.presentation.model

enum class ProductDetailLeftoversColor {
    DEEP, PALE;

    companion object
}
