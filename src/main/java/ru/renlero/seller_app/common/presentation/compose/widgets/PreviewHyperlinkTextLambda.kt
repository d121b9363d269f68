/*
 * Renders HyperlinkText in the IDE preview with two links in one sentence and large, wide-spaced
 * italic text.
 */
package ru.renlero.seller_app.common.presentation.compose.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

@Preview
@Composable
private fun PreviewHyperlinkText() {
    // The text colour and link colour are the same here, and links have no underline, so both
    // links look like plain text. Taps do nothing because onClick keeps its default.
    HyperlinkText(
        htmlText = "Hello <a href=\"http://google.com\">Google</a> World <a href=\"http://ya.ru\">Yandex</a>",
        linkColor = Color.LightGray,
        color = Color.LightGray,
        fontSize = 30.sp,
        fontFamily = FontFamily.SansSerif,
        fontWeight = FontWeight.W700,
        fontStyle = FontStyle.Italic,
        letterSpacing = 10.sp,
    )
}
