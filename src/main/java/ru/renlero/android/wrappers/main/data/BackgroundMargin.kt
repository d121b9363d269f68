/*
 * Maps each margin constant to a fixed integer, e.g. MARGIN_400 to 12.
 */
package ru.renlero.android.wrappers.main.data

enum class BackgroundMargin(private val margin: Int) {
    MARGIN_NONE(0),
    MARGIN_350(8),
    MARGIN_400(12),
    MARGIN_500(16),
}
