/*
 * Pairs each product stream with a label for display and a separate key string.
 */
package ru.renlero.seller_app.core.api.ab_testing

enum class StreamName(val displayedName: String, val keyName: String) {
    GROWTH("Рост", "sx-mobile-growth"),
    OPERATIONS("Операционка", "sx-mobile-orders"),
    PLATFORM("Платформа", "sx-mobile-platform"),
    PRODUCTS("Товары", "sx-mobile-products"),
}
