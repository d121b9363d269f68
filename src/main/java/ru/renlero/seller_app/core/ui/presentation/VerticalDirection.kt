/*
 * Names the two vertical directions, up and down.
 */
package ru.renlero.seller_app.core.ui.presentation

enum class VerticalDirection {
    UP, DOWN,
}
