/*
 * Lists the two chip styles that the chip adapter reads and writes.
 */
package ru.renlero.app.android.atoms.data.controls.chip

public enum class Style {
    ASPECT_PRIMARY,
    NEUTRAL_SECONDARY,
}
