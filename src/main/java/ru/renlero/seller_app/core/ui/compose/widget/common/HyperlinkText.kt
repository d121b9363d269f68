package ru.renlero.seller_app.core.ui.compose.widget.common

import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.seller_app.core.ui.utils.toHyperlinkText
import ru.renlero.uikit.theme.OzonTheme

/**
 * onClick gets the item string of the tapped annotation. By default a tap does nothing.
 */
@Composable
fun HyperlinkText(
    htmlText: String? = null,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    style: TextStyle? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    underlineLinks: Boolean = true,
    onClick: ((String) -> Unit)? = null,
    // Screens of other kit versions pass the html as text, the style as textStyle and the click as
    // onLinkClick or onLinkClicked; each is read as the parameter above it names, first given wins.
    text: String? = null,
    textStyle: TextStyle? = null,
    onLinkClick: ((String) -> Unit)? = null,
    onLinkClicked: ((String) -> Unit)? = null,
) {
    val htmlText = htmlText ?: text.orEmpty()
    val style = style ?: textStyle ?: LocalTextStyle.current
    val onClick = onClick ?: onLinkClick ?: onLinkClicked ?: {}
    val hyperlinkText = toHyperlinkText(color, htmlText, underlineLinks)
    // A tap on a character with no annotation does nothing. Annotations of every tag count, and
    // where several cover the offset only the first is passed on.
    ClickableText(
        text = hyperlinkText,
        modifier = modifier,
        style = style,
        overflow = overflow,
        maxLines = maxLines,
        onClick = { offset ->
            // Pass the annotation under the tapped character to the callback
            hyperlinkText.getStringAnnotations(offset, offset).firstOrNull()?.let { onClick(it.item) }
        },
    )
}

@Preview
@Composable
fun PreviewHyperlinkText() {
    OzonTheme {

    }
}
