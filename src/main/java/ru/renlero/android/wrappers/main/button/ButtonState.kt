/*
 * Names three button states: enabled, disabled, or pressed.
 */
package ru.renlero.android.wrappers.main.button

enum class ButtonState {
    ENABLED,
    DISABLED,
    PRESSED
}
