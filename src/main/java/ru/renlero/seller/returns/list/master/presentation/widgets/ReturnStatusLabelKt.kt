/*
 * Draws a status label as a row on the secondary background: a medium chip with the given text and
 * background in the primary text color, optionally followed by a second chip whose text and colors
 * all come from the caller.
 */
package ru.renlero.seller.returns.list.master.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.core.time.ColorSpec
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.ButtonSizeStyle
import ru.renlero.uikit.widgets.ChipWithText
import ru.renlero.uikit.widgets.rowSpacerWidth

@Composable
fun ReturnStatusLabel(
    modifier: Modifier = Modifier,
    text: String,
    bgColor: ColorSpec,
    secondaryText: String? = null,
    secondaryBgColor: ColorSpec? = null,
    secondaryTextColor: ColorSpec? = null,
) {
    // The row background comes from the theme, not from bgColor, so bgColor tints only the first
    // chip.
    Row(
        modifier = modifier.background(OzonTheme.colors.ozBgSecondary),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        ChipWithText(
            sizeStyle = ButtonSizeStyle.MediumStyle,
            text = text,
            textColor = OzonTheme.colors.ozTextPrimary,
            bgColor = bgColor.resolve(),
        )

        // The second chip is shown only when its text and both colors are given
        if (secondaryText != null && secondaryBgColor != null && secondaryTextColor != null) {
            // The 8-unit gap is added only together with the second chip, so a single chip gets no
            // trailing space.
            rowSpacerWidth(8)
            ChipWithText(
                sizeStyle = ButtonSizeStyle.MediumStyle,
                text = secondaryText,
                textColor = secondaryTextColor.resolve(),
                bgColor = secondaryBgColor.resolve(),
            )
        }
    }
}

@Composable
private fun ReturnStatusLabelPreview() {
    OzonTheme {
    }
}
