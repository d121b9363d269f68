/*
 * Maps nine padding constants to fixed integers, from PADDING_NONE at 0 up to PADDING_800 at 32.
 */
package ru.renlero.android.wrappers.main.data

enum class BackgroundPadding(private val padding: Int) {
    PADDING_NONE(0),
    PADDING_200(4),
    PADDING_250(6),
    PADDING_300(8),
    PADDING_350(10),
    PADDING_400(12),
    PADDING_500(16),
    PADDING_700(24),
    PADDING_800(32)
}
