/*
 * Each constant carries a fixed width: ZERO 0, ONE 40, TWO 80.
 */
package ru.renlero.seller_app.core.ui.compose.widget

enum class CountActionBottom(val width: Float) {
    ZERO(0F),
    ONE(40F),
    TWO(80F)
}
