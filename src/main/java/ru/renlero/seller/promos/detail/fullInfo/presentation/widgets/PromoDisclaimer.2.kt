/*
 * Draws an inset, rounded strip on the primary background with a decorative exclamation icon
 * followed by HTML-formatted text. Plain line breaks in the text are turned into HTML breaks
 * first, so the caller can pass ordinary multi-line strings.
 */
package ru.renlero.seller.promos.detail.fullInfo.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.HtmlText
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.HorizontalSpacer

/**
 * Полоска с дисклеймером
 */
@Composable
fun PromoDisclaimer(text: String) {
    // Padding is applied before background, so the 16dp horizontal inset stays outside the
    // coloured rounded shape instead of inside it.
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .background(
                color = OzonTheme.colors.ozBgPrimary,
                shape = RoundedCornerShape(12.dp)
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null content description marks the icon as decorative, so accessibility services skip
        // it and read only the text.
        Icon(
            painterResource(id = R.drawable.ic_m_exclamation),
            null,
            modifier = Modifier.padding(
                start = 16.dp,
                top = 12.dp
            ),
            tint = OzonTheme.colors.ozTextTertiary
        )
        HorizontalSpacer(12.dp)
        // Newlines are replaced before the string reaches HtmlText, so "A\nB" is passed as
        // "A<br>B" and is shown as two lines.
        HtmlText(
            modifier = Modifier.padding(
                top = 15.dp,
                end = 16.dp,
                bottom = 12.dp
            ),
            htmlString = text.replace("\n", "<br>"),
            textAppearance = R.style.TextStyle_Body_M_Secondary,
            color = OzonTheme.colors.ozTextTertiary
        )
    }
}
