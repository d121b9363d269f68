/*
 * Turns an HTML string into clickable Compose text where only links act as buttons. The HTML is
 * parsed into plain text, each link's range in that text is tagged with its URL and tinted with
 * linkColor, and a tap is mapped back to the tag under it. Any other HTML formatting, such as
 * bold, is dropped and only its text is kept.
 */
package ru.renlero.seller_app.common.presentation.compose.widgets

import android.text.Html
import android.text.style.URLSpan
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit

/**
 * Only the URL of a tapped link reaches onClick, and taps on plain text do nothing; with the
 * default onClick, links do nothing either.
 */
@Composable
fun HyperlinkText(
    htmlText: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Black,
    linkColor: Color = Color.LightGray,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    onClick: (String) -> Unit = {},
) {
    // Both real and escaped line breaks become HTML line breaks
    var handledHtmlText = htmlText
        .replace(oldValue = "\n", newValue = "<br>")
        .replace(oldValue = "\\n", newValue = "<br>")
    val annotatedText = buildAnnotatedString {
        // Parsing turns markup into a Spanned whose offsets count only visible characters, so the
        // ranges below fit the appended plain text exactly.
        val spanned = Html.fromHtml(handledHtmlText, Html.FROM_HTML_MODE_COMPACT)
        append(spanned.toString())
        // Asks for spans of every type; the when below keeps only URLSpan. For example, "Hi <a
        // href=\"u\">Go</a>" gives the text "Hi Go" with one URLSpan from 3 to 5.
        val spans = spanned.getSpans(0, spanned.length, Any::class.java)
        spans.forEach { span ->
            val start = spanned.getSpanStart(span)
            val end = spanned.getSpanEnd(span)
            when (span) {
                is URLSpan -> {
                    val url: String = span.url
                    // The "URL" tag marks the range so the click handler can look it up by offset
                    // later.
                    addStringAnnotation(
                        tag = "URL",
                        annotation = url,
                        start = start,
                        end = end,
                    )
                    // Links are set apart by colour alone, since TextDecoration.None means no
                    // underline.
                    addStyle(
                        style = SpanStyle(
                            color = linkColor,
                            textDecoration = TextDecoration.None,
                        ),
                        start = start,
                        end = end,
                    )
                }
            }
        }
    }
    // The tapped character offset is matched against annotations covering it, and the first one
    // found gives the URL passed to onClick.
    ClickableText(
        text = annotatedText,
        modifier = modifier,
        style = TextStyle(
            color = color,
            fontSize = fontSize,
            fontWeight = fontWeight,
            fontStyle = fontStyle,
            fontFamily = fontFamily,
            letterSpacing = letterSpacing,
            lineHeight = lineHeight,
        ),
        maxLines = maxLines,
        onClick = { offset ->
            annotatedText.getStringAnnotations(offset, offset)
                .firstOrNull()?.let { annotation ->
                    onClick.invoke(annotation.item)
                }
        },
    )
}
