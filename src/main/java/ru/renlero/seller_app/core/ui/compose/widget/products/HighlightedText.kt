/*
 * Draws text in which every match of a search string is set in a highlight style. Alias parameters
 * are first reduced to one style, query, highlight style and color. A blank query gives plain
 * Text. Otherwise an AnnotatedString is built by alternating plain runs and highlighted runs.
 */
package ru.renlero.seller_app.core.ui.compose.widget.products

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import java.util.Locale

/**
 * Highlights every case-insensitive match of textToHighlight. Both styles use the color argument
 * in place of their own color. Other screens name the style textStyle or baseStyle,
 * the searched text highlight, query or highlightQuery, the highlight style highlightStyle and the
 * color textColor or highlightColor; a name given wins over the ones after it.
 */
@Composable
fun HighlightedText(
    text: String,
    style: TextStyle? = null,
    textToHighlight: String? = null,
    highlightTextStyle: TextStyle? = null,
    color: Color = Color.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    modifier: Modifier = Modifier,
    textStyle: TextStyle? = null,
    baseStyle: TextStyle? = null,
    highlight: String? = null,
    query: String? = null,
    highlightQuery: String? = null,
    highlightStyle: TextStyle? = null,
    textColor: Color = Color.Unspecified,
    highlightColor: Color = Color.Unspecified,
    minLines: Int = 1,
) {
    val style = style ?: textStyle ?: baseStyle ?: LocalTextStyle.current
    // With no query under any name this falls back to an empty string, which the blank check below
    // treats as "nothing to highlight".
    val textToHighlight = textToHighlight ?: highlight ?: query ?: highlightQuery ?: ""
    val highlightTextStyle = highlightTextStyle ?: highlightStyle ?: style
    // takeOrElse moves on only while the value is Color.Unspecified, so the result stays
    // Unspecified only when all three are unspecified.
    val color = color.takeOrElse { textColor }.takeOrElse { highlightColor }
    // A whitespace-only query also counts as blank, so the text is shown plainly instead of
    // highlighting spaces.
    if (textToHighlight.isBlank()) {
        Text(
            text = text,
            style = style,
            color = color,
            modifier = modifier,
            maxLines = maxLines,
            minLines = minLines,
            overflow = overflow
        )
        return
    }

    val plainStyle = style.copy(color = color)
    val boldStyle = highlightTextStyle.copy(color = color)

    val spanStyle = plainStyle.toSpanStyle()
    val spannableString = SpannableString(text)

    // Occurrences are searched case-insensitively
    var index =
        text.lowercase(Locale.getDefault()).indexOf(textToHighlight.lowercase(Locale.getDefault()))
    var lastEnd = 0
    val annotatedStringBuild = AnnotatedString.Builder()
    // Each search restarts at lastEnd, so matches never overlap. For example, "aaa" with query
    // "aa" finds index 0, then searches from 2 and stops, so only the first two letters are
    // highlighted.
    while (index != -1) {
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            index,
            index + textToHighlight.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // This skips the empty plain run when a match starts at 0 or directly follows the previous
        // match.
        if (lastEnd < index) {
            annotatedStringBuild.withStyle(spanStyle) {
                append(text.substring(lastEnd, index))
            }
        }
        // The highlighted run is cut from the original text, so it keeps its own letter case even
        // though the match was found in lowercase.
        annotatedStringBuild.withStyle(boldStyle.toSpanStyle()) {
            append(text.substring(index, index + textToHighlight.length))
        }
        // For "Highlighted text" and "text": the match at 12 adds plain "Highlighted " and then
        // bold "text", and lastEnd becomes 16.
        lastEnd = index + textToHighlight.length
        index = text.lowercase(Locale.getDefault())
            .indexOf(textToHighlight.lowercase(Locale.getDefault()), lastEnd)
    }
    // After that example lastEnd equals the length of 16, so no trailing plain run is added.
    if (lastEnd < text.length) {
        annotatedStringBuild.withStyle(spanStyle) {
            append(text.substring(lastEnd, text.length))
        }
    }
    // No style or color is passed here because every appended run already carries its own span
    // style.
    Text(
        text = annotatedStringBuild.toAnnotatedString(),
        modifier = modifier,
        maxLines = maxLines,
        minLines = minLines,
        overflow = overflow
    )
}
