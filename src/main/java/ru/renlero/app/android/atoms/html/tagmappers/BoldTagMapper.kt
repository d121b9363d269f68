/*
 * Turns a bold tag into a medium-weight typeface span. The start tag leaves a zero-width
 * BoldMarker at the output's current end, and the closing tag passes that marker class to
 * UiHelpers.closeMarker with a factory for a CustomTypefaceSpan.
 */
package ru.renlero.app.android.atoms.html.tagmappers

import android.text.Editable
import android.text.Spanned
import org.xml.sax.Attributes
import app.html.tags.HtmlTagMapper
import com.google.android.play.core.appupdate.UiHelpers
import fonts.FontLoader
import ru.renlero.android.uikit.common.StyleParser
import ru.renlero.seller_app.R
import ui.text.spans.CustomTypefaceSpan

class BoldTagMapper : HtmlTagMapper {

    /**
     * The font is loaded once, with the context that is current when the mapper is created, and
     * every span this mapper makes shares it.
     */
    private val typeface = FontLoader.loadFont(R.font.eesti_pro_display_medium, StyleParser.currentContext())

    internal class BoldMarker

    override fun handleStartTag(tag: String?, output: Editable?, attrs: Attributes?): Boolean {
        if (output == null) return false
        val len = output.length
        output.setSpan(BoldMarker(), len, len, Spanned.SPAN_MARK_MARK)
        return true
    }

    override fun mapClosingTag(output: Editable?) {
        UiHelpers.closeMarker(
            output,
            BoldMarker::class.java
        ) { CustomTypefaceSpan(typeface) }
    }
}
