/*
 * Seven rating kinds, the last being UNKNOWN; members carry no data.
 */
package ru.renlero.seller_app.dashboard.master.presentation.model

public enum class RatingTypeVO {
    PRODUCTS_GRADE,
    DELIVERY_DELAY,
    ORDER_CANCELLATION,
    DELIVERY_ON_TIME,
    PRICE_INDEX,
    FBO_GRADE,
    UNKNOWN
}
