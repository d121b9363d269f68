/*
 * Maps each notice preset to a theme text colour and an icon drawable; both exhaustive whens need
 * a new branch whenever a value is added.
 */
package ru.renlero.uikit.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

enum class DisclaimerPreset {
    NORMAL,
    POSITIVE,
    NEGATIVE;

    /**
     * Composable because it reads theme colours, unlike getIconRes.
     */
    @Composable
    fun getTextColor(): Color {
        return when (this) {
            NORMAL -> OzonTheme.colors.ozTextSecondary
            POSITIVE -> OzonTheme.colors.ozTextPositive
            NEGATIVE -> OzonTheme.colors.ozTextNegative
        }
    }

    fun getIconRes(): Int {
        return when (this) {
            NORMAL -> R.drawable.ic_m_info
            POSITIVE -> R.drawable.ic_m_confirmed
            NEGATIVE -> R.drawable.ic_m_exclamation
        }
    }
}
