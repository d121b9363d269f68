/*
 * Styles HTML headers. The start tag makes sure the output ends with one or two newlines, then
 * marks a newline marker, an optional alignment marker taken from the style attribute, and a level
 * marker. The closing tag turns the level into a relative size and a medium typeface, restores the
 * trailing newlines, and turns the alignment into an AlignmentSpan.
 */
package ru.renlero.app.android.atoms.html.tagmappers

import android.text.Editable
import android.text.Html
import android.text.Layout
import android.text.style.AlignmentSpan
import android.text.style.MetricAffectingSpan
import android.text.style.RelativeSizeSpan
import com.google.android.gms.internal.mlkit_vision_common.CoreHelpers
import com.google.android.play.core.appupdate.UiHelpers
import org.xml.sax.Attributes
import app.html.tags.HtmlTagMapper
import fonts.FontLoader
import ru.renlero.android.uikit.common.StyleParser
import ru.renlero.seller_app.R
import ui.text.spans.CustomTypefaceSpan

class OzonHeaderTagMapper(
    private val flags: Int
) : HtmlTagMapper {

    private val typeface = FontLoader.loadFont(R.font.eesti_pro_display_medium, StyleParser.currentContext())
    /**
     * The sizes are indexed by level minus one, so h1 gets 1.5 and h6 gets 1.0.
     */
    private val relativeSizes: List<Float> = CoreHelpers.toList(arrayOf(1.5f, 1.4f, 1.3f, 1.2f, 1.1f, 1.0f))
    /**
     * text-align must start the style or follow whitespace. For "color: red; text-align: center;"
     * group 1 is "center", because \b makes the match end before the semicolon.
     */
    private val textAlignPattern = "(?:\\s+|\\A)text-align\\s*:\\s*(\\S*)\\b".toRegex()

    internal class NewlineMarker(val count: Int)

    internal class HeaderLevelMarker(val level: Int)

    internal class AlignmentMarker(val alignment: Layout.Alignment)

    override fun handleStartTag(
        tag: String?,
        output: Editable?,
        attrs: Attributes?
    ): Boolean {
        // When the heading line-break flag is set, the header is separated by one newline;
        // otherwise it gets two, which leaves a blank line.
        val count = if (flags and Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING != 0) {
            1
        } else {
            2
        }

        output.ensureTrailingNewlines(count)
        UiHelpers.markStart(output, NewlineMarker(count))

        val style = attrs?.getValue("", "style")
        if (style != null) {
            val alignmentString = textAlignPattern.find(style)?.groupValues?.getOrNull(1)?.lowercase()
            // Any other value adds no AlignmentMarker.
            val alignment = when (alignmentString) {
                "center" -> Layout.Alignment.ALIGN_CENTER
                "start" -> Layout.Alignment.ALIGN_NORMAL
                "end" -> Layout.Alignment.ALIGN_OPPOSITE
                else -> null
            }

            if (alignment != null) UiHelpers.markStart(output, AlignmentMarker(alignment))
        }

        // The marker keeps the character code of the tag's last character.
        return tag
            ?.lastOrNull()
            ?.let { headerLevel -> UiHelpers.markStart(output, HeaderLevelMarker(headerLevel.code)) } != null
    }

    override fun mapClosingTag(output: Editable?) {
        UiHelpers.closeMarkerWithSpans(
            output,
            HeaderLevelMarker::class.java
        ) { marker ->
            val relativeSize = relativeSizes.getOrNull(marker.level - '1'.code)
            CoreHelpers.toList(
                if (relativeSize != null) {
                    arrayOf<MetricAffectingSpan>(
                        RelativeSizeSpan(relativeSize),
                        CustomTypefaceSpan(typeface)
                    )
                } else {
                    arrayOf<MetricAffectingSpan>(
                        CustomTypefaceSpan(typeface)
                    )
                }
            )
        }

        UiHelpers.closeMarkerWithSpans(
            output,
            NewlineMarker::class.java
        ) { marker ->
            output.ensureTrailingNewlines(marker.count)
            // This closing step only re-adds the trailing newlines after the header text; the list
            // holds Unit rather than a styling span.
            listOf(Unit)
        }

        UiHelpers.closeMarkerWithSpans(
            output,
            AlignmentMarker::class.java
        ) { marker ->
            listOf(AlignmentSpan.Standard(marker.alignment))
        }
    }

    private companion object {

        /**
         * Counts the newlines already at the end and appends only enough to reach count. For
         * example, text ending in one newline with count 2 gets one more. Null or empty output is
         * left alone, so a header at the very start gets no leading newline.
         */
        fun Editable?.ensureTrailingNewlines(count: Int) {
            if (this == null || lastIndex < 0) return
            var currentCount = 0
            for (i in length - 1 downTo 0) {
                if (this[i] == '\n') {
                    currentCount++
                } else {
                    break
                }
            }

            while (currentCount < count) {
                currentCount++
                append("\n")
            }
        }
    }


}
