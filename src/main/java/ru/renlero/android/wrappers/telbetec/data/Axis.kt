/*
 * Names the two axes a value can take: horizontal or vertical.
 */
package ru.renlero.android.wrappers.telbetec.data

enum class Axis {
    HORIZONTAL,
    VERTICAL
}
