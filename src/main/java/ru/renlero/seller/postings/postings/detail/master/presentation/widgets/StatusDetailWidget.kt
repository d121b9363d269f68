/*
 * Draws a posting's status as a coloured chip at the start of a padded, full-width row, optionally
 * followed by an express icon. Callers supply the chip background and title and may override the
 * text colour. The chip carries a fixed test tag so UI tests can locate it.
 */
package ru.renlero.seller.postings.postings.detail.master.presentation.widgets

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.material.Icon
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.ButtonSizeStyle
import ru.renlero.uikit.widgets.ChipWithText
import ru.renlero.seller_app.R

@Composable
fun StatusDetailWidget(
    modifier: Modifier = Modifier,
    title: String,
    color: Color,
    textColor: Color = OzonTheme.colors.ozTextPrimary,
    isExpress: Boolean = false
) {
    // The caller's modifier comes first in the chain, so anything it adds applies outside the
    // built-in padding and full width.
    Row(
        modifier = modifier
            .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 8.dp)
            .fillMaxWidth(),
    ) {
        ChipWithText(
            testTag = "posting_details_status",
            sizeStyle = ButtonSizeStyle.MediumStyle,
            text = title,
            textColor = textColor,
            backgroundColor = color,
        )
        // The icon is drawn only for express postings. It is decorative, with no content
        // description, and is tinted with the theme's alert accent.
        if (isExpress) {
            Icon(
                painter = painterResource(R.drawable.ic_s_express),
                contentDescription = null,
                tint = OzonTheme.colors.ozAccentAlert,
            )
        }
    }
}
