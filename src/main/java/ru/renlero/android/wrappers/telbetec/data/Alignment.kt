/*
 * Six alignment options: NONE plus leading, trailing, center and two baselines.
 */
package ru.renlero.android.wrappers.telbetec.data

enum class Alignment {
    NONE,
    LEADING,
    TRAILING,
    CENTER,
    FIRST_BASELINE,
    LAST_BASELINE,
}
