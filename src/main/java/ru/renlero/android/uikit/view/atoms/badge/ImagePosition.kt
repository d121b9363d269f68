/*
 * Side on which a badge places its image: right or left.
 */
package ru.renlero.android.uikit.view.atoms.badge

enum class ImagePosition {
    RIGHT,
    LEFT
}
