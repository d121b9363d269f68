/*
 * Tells whether a product detail media item is an image or a video.
 */
package ru.renlero.seller_app.products.presentation.model;

public enum ProductDetailMediaContentType {
    IMAGE,
    VIDEO
}
