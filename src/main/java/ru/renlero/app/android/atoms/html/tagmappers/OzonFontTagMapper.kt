/*
 * Maps a font tag's color and face attributes to spans. The start tag puts a zero-width marker for
 * each attribute that is present at the output's current end. The end tag closes each marker kind
 * through UiHelpers.closeMarker: colour markers become OzonForegroundColorSpan, and face markers
 * become TypefaceSpan.
 */
package ru.renlero.app.android.atoms.html.tagmappers

import android.text.Editable
import android.text.Spanned
import android.text.style.TypefaceSpan
import com.google.android.play.core.appupdate.UiHelpers
import org.xml.sax.Attributes
import app.html.tags.HtmlTagMapper
import ru.renlero.app.android.atoms.html.spans.OzonForegroundColorSpan

class OzonFontTagMapper : HtmlTagMapper {

    /**
     * Attribute values ride on the markers, so each span gets the value from its own opening tag.
     */
    sealed class FontAttribute {
        class ColorAttribute(val value: String) : FontAttribute()
        class FaceAttribute(val value: String) : FontAttribute()
    }

    override fun handleStartTag(
        tag: String?,
        output: Editable?,
        attrs: Attributes?
    ): Boolean {
        val colorAttribute = attrs
            ?.getValue("", "color")
            ?.let { colorAttr -> FontAttribute.ColorAttribute(colorAttr) }

        val faceAttribute = attrs
            ?.getValue("", "face")
            ?.let { faceAttr -> FontAttribute.FaceAttribute(faceAttr) }

        // The attributes are read first, but when output is null nothing is marked and the tag is
        // reported as unhandled.
        if (output == null) return false

        // A tag with neither attribute adds no marker, yet it still reports handled.
        listOfNotNull(colorAttribute, faceAttribute).forEach { attr ->
            val len = output.length
            output.setSpan(attr, len, len, Spanned.SPAN_MARK_MARK)
        }

        return true
    }

    override fun handleEndTag(output: Editable?) {
        UiHelpers.closeMarker(
            output,
            FontAttribute.ColorAttribute::class.java
        ) { attribute -> OzonForegroundColorSpan(attribute.value) }

        UiHelpers.closeMarker(
            output,
            FontAttribute.FaceAttribute::class.java
        ) { attribute -> TypefaceSpan(attribute.value) }
    }
}
