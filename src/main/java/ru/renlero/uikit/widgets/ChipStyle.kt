package ru.renlero.uikit.widgets

/**
 * The chip styles under the names other screens give them: a status chip is the small chip, as the
 * postings' status chips draw it.
 */
object ChipStyle {
    val Status: ButtonSizeStyle = ButtonSizeStyle.SmallStyle
}
