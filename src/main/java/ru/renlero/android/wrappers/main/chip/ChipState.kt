/*
 * Names four chip states; unlike buttons, chips also have SELECTED.
 */
package ru.renlero.android.wrappers.main.chip

enum class ChipState {
    ENABLED,
    DISABLED,
    PRESSED,
    SELECTED
}
