/*
 * Maps each disclaimer variant to a text color from the current theme and to an icon drawable, so
 * one enum value styles a disclaimer.
 */
package ru.renlero.uikit.widgets

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

enum class DisclaimerType {
    NORMAL,
    NEGATIVE,
    POSITIVE,
    LOAD_NEGATIVE,
    EDIT_PRODUCT_ERROR;

    @Composable
    @ReadOnlyComposable
    fun getTextColor(): Color {
        // The when covers all five variants, so a new variant won't compile until it gets a color
        // here and an icon below.
        return when(this) {
            NORMAL -> OzonTheme.colors.ozTextTertiary
            POSITIVE -> OzonTheme.colors.ozAccentSecondary
            NEGATIVE -> OzonTheme.colors.ozAccentAlert
            LOAD_NEGATIVE -> OzonTheme.colors.ozTextSecondary
            EDIT_PRODUCT_ERROR -> OzonTheme.colors.ozTextPrimaryNegative
        }
    }
    @DrawableRes
    fun getIconRes():Int {
        // NORMAL and NEGATIVE share one icon and differ only in text color, as do LOAD_NEGATIVE
        // and EDIT_PRODUCT_ERROR.
        return when (this) {
            NORMAL -> R.drawable.ic_m_exclamation
            NEGATIVE -> R.drawable.ic_m_exclamation
            POSITIVE -> R.drawable.ic_m_confirmed
            LOAD_NEGATIVE -> R.drawable.ic_m_danger
            EDIT_PRODUCT_ERROR -> R.drawable.ic_m_danger
        }
    }
}
