package ru.renlero.seller_app.core.ui.utils

import android.text.style.URLSpan
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.core.text.HtmlCompat

/**
 * The text of [htmlText] with its links (`<a href>`) drawn in [linkColor], underlined when
 * [underlineLinks], and each link's address kept as a string annotation (tag "URL") over its text.
 */
fun toHyperlinkText(linkColor: Color, htmlText: String, underlineLinks: Boolean): AnnotatedString {
    val spanned = HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_LEGACY)
    return buildAnnotatedString {
        append(spanned.toString())
        for (span in spanned.getSpans(0, spanned.length, URLSpan::class.java)) {
            val start = spanned.getSpanStart(span)
            val end = spanned.getSpanEnd(span)
            addStyle(
                SpanStyle(color = linkColor, textDecoration = if (underlineLinks) TextDecoration.Underline else null),
                start,
                end,
            )
            addStringAnnotation(tag = "URL", annotation = span.url, start = start, end = end)
        }
    }
}
