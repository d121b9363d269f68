/*
 * Four bullet colors: a DEFAULT value plus red, yellow and green.
 */
package ru.renlero.seller.products.garmeZo.presentation.data

enum class BulletColor {
    DEFAULT,
    RED,
    YELLOW,
    GREEN
}
