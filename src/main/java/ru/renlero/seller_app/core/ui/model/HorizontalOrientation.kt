/*
 * Names the two horizontal sides, left and right, for UI models.
 */
package ru.renlero.seller_app.core.ui.model

enum class HorizontalOrientation {
    LEFT,
    RIGHT,
}
