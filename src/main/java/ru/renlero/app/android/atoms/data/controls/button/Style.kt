/*
 * Enumerates the fixed set of button styles that the button JSON adapter reads and writes through
 * Moshi.
 */
package ru.renlero.app.android.atoms.data.controls.button

/**
 * Стиль кнопки
 */
enum class Style {
    ACTION_PRIMARY,
    ACTION_SECONDARY,
    ACTION_TERTIARY,
    ACCENT_PRIMARY,
    ACCENT_SECONDARY,
    NEUTRAL_SECONDARY,
    NEUTRAL_TERTIARY,
    NEGATIVE_SECONDARY,
    TRANSPARENT,
    APPLE,
    GOSUSLUGI,
    ;
}
