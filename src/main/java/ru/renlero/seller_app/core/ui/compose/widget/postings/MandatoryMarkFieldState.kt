/*
 * Represents the validation state of a mandatory mark field and maps each state to a text color.
 */
package ru.renlero.seller_app.core.ui.compose.widget.postings

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.renlero.uikit.theme.OzonTheme

enum class MandatoryMarkFieldState {
    NONE,
    SUCCESS,
    ERROR;

    @Composable
    fun textColor(): Color = when (this) {
        SUCCESS -> OzonTheme.colors.ozTextPositive
        ERROR -> OzonTheme.colors.ozTextNegative
        // Color.Unspecified lets the text keep the color from its style instead of forcing one.
        NONE -> Color.Unspecified
    }
}
