/*
 * Contract for badges whose image filter and text color can change.
 */
package ru.renlero.android.uikit.view.atoms.badge

import androidx.annotation.ColorInt

interface BadgeTintable {
    fun setImageColorFilter(@ColorInt colorInt: Int?)

    fun setTextTintColor(@ColorInt colorInt: Int)
}
