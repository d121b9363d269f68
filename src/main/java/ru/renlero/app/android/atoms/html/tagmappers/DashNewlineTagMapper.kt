/*
 * Writes a dash and a newline at the start tag, then centres the last two characters with a
 * CenterLineSpan at the end tag.
 */
package ru.renlero.app.android.atoms.html.tagmappers

import android.text.Editable
import android.text.Spanned
import org.xml.sax.Attributes
import app.html.tags.HtmlTagMapper
import ui.text.spans.CenterLineSpan

class DashNewlineTagMapper:HtmlTagMapper {
    override fun handleStartTag(
        tag: String?,
        output: Editable?,
        attrs: Attributes?
    ): Boolean = output?.insert(output.length,"-$NEW_LINE") != null

    override fun handleEndTag(output: Editable?) {
        // The span covers whatever the last two characters are when the end tag arrives; with an
        // empty tag body, these are the dash and newline.
        output?.setSpan(
            CenterLineSpan(),
            output.length - 2,
            output.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    private companion object {

        private const val NEW_LINE = "\n"
    }
}
