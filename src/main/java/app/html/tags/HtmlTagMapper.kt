package app.html.tags

import android.text.Editable
import org.xml.sax.Attributes

/**
 * Provides an interface that maps Html tags to subclass handlers.
 */
internal interface HtmlTagMapper {
    /**
     * Called when the start tag is reached in order to apply the changes from the tag to the
     * Html spannable string.
     *
     * @param tag        the tag name
     * @param output     the Html spannable string
     * @param attributes the attributes of the tag
     * @return true if the tag is handled here, false otherwise
     */
    fun handleStartTag(tag: String?, output: Editable?, attributes: Attributes?): Boolean

    /**
     * Called when the end tag is reached in order to apply the changes from the tag to the
     * Html spannable string.
     *
     * @param output the Html spannable string
     */
    fun handleEndTag(output: Editable?)
}
