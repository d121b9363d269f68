/*
 * Turns an anchor tag into an OzonUrlSpan. The start tag marks the output's current end with a
 * UrlMarker carrying href, and the end tag closes it through UiHelpers.closeMarker.
 */
package ru.renlero.app.android.atoms.html.tagmappers

import android.text.Editable
import android.text.Spanned
import com.google.android.play.core.appupdate.UiHelpers
import org.xml.sax.Attributes
import app.html.tags.HtmlTagMapper
import ru.renlero.app.android.atoms.html.spans.OzonUrlSpan

class OzonUrlTagMapper : HtmlTagMapper {

    internal class UrlMarker(val href: String)

    override fun handleStartTag(tag: String?, output: Editable?, attrs: Attributes?): Boolean {
        /**
         * A tag without href adds no marker and is reported as unhandled.
         */
        val url = attrs?.getValue("", "href") ?: return false
        if (output == null) return false
        val len = output.length
        output.setSpan(UrlMarker(url), len, len, Spanned.SPAN_MARK_MARK)
        return true
    }

    override fun handleEndTag(output: Editable?) {
        UiHelpers.closeMarker(
            output,
            UrlMarker::class.java
        ) { marker -> OzonUrlSpan(marker.href) }
    }
}
