/*
 * Wraps a tag's content in straight double quotes, appending one at the start tag and one at the
 * end tag. The start tag reports handled only when output is non-null.
 */
package ru.renlero.app.android.atoms.html.tagmappers

import android.text.Editable
import org.xml.sax.Attributes
import app.html.tags.HtmlTagMapper

class QuoteTagMapper : HtmlTagMapper {
    override fun handleStartTag(
        tag: String?,
        output: Editable?,
        attrs: Attributes?
    ): Boolean = output?.append(QUOTE) != null

    override fun handleEndTag(output: Editable?) {
        output?.append(QUOTE)
    }

    private companion object {

        private const val QUOTE = "\""
    }
}
