/*
 * Declares two horizontal sides, LEFT and RIGHT, as a closed set of choices.
 */
package ru.renlero.seller.products.editCreate.media.presentation.widgets

enum class ActionPosition {
    LEFT,
    RIGHT,
}
