/*
 * Underlines the text between a start tag and an end tag. The start tag marks the output's current
 * end with a zero-width UnderlineMarker, and the end tag has UiHelpers.closeMarker turn that
 * marker into an UnderlineSpan.
 */
package ru.renlero.app.android.atoms.html.tagmappers

import android.text.Editable
import android.text.Spanned
import android.text.style.UnderlineSpan
import com.google.android.play.core.appupdate.UiHelpers
import org.xml.sax.Attributes
import app.html.tags.HtmlTagMapper

class UnderlineTagMapper : HtmlTagMapper {

    internal class UnderlineMarker

    override fun handleStartTag(tag: String?, output: Editable?, attrs: Attributes?): Boolean {
        if (output == null) return false
        val len = output.length
        output.setSpan(UnderlineMarker(), len, len, Spanned.SPAN_MARK_MARK)
        return true
    }

    override fun handleEndTag(output: Editable?) {
        UiHelpers.closeMarker(
            output,
            UnderlineMarker::class.java
        ) { UnderlineSpan() }
    }
}
