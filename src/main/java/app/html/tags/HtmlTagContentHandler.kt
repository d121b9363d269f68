package app.html.tags

import android.text.Editable
import android.text.Html
import org.xml.sax.Attributes
import org.xml.sax.ContentHandler
import org.xml.sax.Locator
import org.xml.sax.XMLReader

/**
 * A bare-bones [Html.TagHandler] that forwards events to any existing [ContentHandler], giving
 * a single location for tags to handle and avoiding their need to set/reset the
 * ContentHandler.<br></br>
 * <br></br>
 * Should provide basic treatment for opening and closing tags, which can be expanded upon
 * using [HtmlTagState].
 */
internal class HtmlTagContentHandler(headerSize: Int) : Html.TagHandler, ContentHandler {
    private val tagState: HtmlTagState
    private val tagStack: MutableList<Boolean> = ArrayList<Boolean>()
    private var delegate: ContentHandler? = null
    private var editable: Editable? = null
    private var handled: Boolean = false

    /**
     * Construct an instance of this class with the given parameters.
     *
     * @param headerSize the text size of header tags.
     */
    init {
        tagState = HtmlTagState(headerSize)
    }

    override fun handleTag(
        opening: Boolean, tag: String, output: Editable?,
        xmlReader: XMLReader?
    ) {
        // Runs once per instance. On the first tag it takes over the reader's content handler and
        // keeps the old one as delegate, so later elements arrive through startElement and
        // endElement. handled is never reset, so a second parse keeps the first delegate and
        // editable. With a null xmlReader the delegate stays null and every callback does nothing.
        if (!handled) {
            handled = true
            delegate = xmlReader?.getContentHandler()
            editable = output
            xmlReader?.setContentHandler(this)
        }
    }

    override fun characters(ch: CharArray?, start: Int, length: Int) {
        delegate?.characters(ch, start, length)
    }

    override fun endDocument() {
        delegate?.endDocument()
    }

    /**
     * Pops one entry from openTags and one from tagStack per end tag. startElement pushes one to
     * each per start tag, keeping them paired.
     */
    override fun endElement(uri: String?, localName: String?, qName: String?) {
        // Get current editable.
        val editable: Editable? = this.editable

        // Handle closing tag.
        tagState.openTags.removeLastOrNull()?.handleEndTag(editable)

        // If tag not handled, then delegate.
        if (tagStack.removeLastOrNull() != true) {
            // An empty tagStack yields null, which counts as unhandled, so the end tag still
            // reaches the delegate.
            delegate?.endElement(uri, localName, qName)
        }
    }

    override fun endPrefixMapping(prefix: String?) {
        delegate?.endPrefixMapping(prefix)
    }

    override fun ignorableWhitespace(ch: CharArray?, start: Int, length: Int) {
        delegate?.ignorableWhitespace(ch, start, length)
    }

    override fun processingInstruction(target: String?, data: String?) {
        delegate?.processingInstruction(target, data)
    }

    override fun setDocumentLocator(locator: Locator?) {
        delegate?.setDocumentLocator(locator)
    }

    override fun skippedEntity(name: String?) {
        delegate?.skippedEntity(name)
    }

    override fun startDocument() {
        delegate?.startDocument()
    }

    /**
     * Mappers are looked up by localName with an exact, case-sensitive match against the
     * HtmlTagState keys.
     */
    override fun startElement(
        uri: String?, localName: String?,
        qName: String?, attributes: Attributes?
    ) {
        // Assume no tag handled.
        var tagHandled = false

        // Get the current editable.
        val editable: Editable? = this.editable

        // Get the tag state.
        val tagMappers: Map<String, HtmlTagMapper> = tagState.tagMappers

        // Check for tag handler.
        val current: HtmlTagMapper? = tagMappers.get(localName)

        // If tag handler found, then start tag.
        if (current != null) {
            // A mapper that returns false leaves the tag to the delegate. Null is still pushed, so
            // the matching end tag has an entry to pop.
            if (current.handleStartTag(localName, editable, attributes)) {
                tagState.openTags.add(current)
                tagHandled = true
            } else {
                // Allow for balanced start/end tags.
                tagState.openTags.add(null)
            }
        } else {
            // Allow for balanced start/end tags.
            tagState.openTags.add(null)
        }

        // Keep track of whether the tag has been handled.
        tagStack.add(tagHandled)

        // If tag not handled, then delegate.
        if (!tagHandled) {
            // Handled tags never reach the delegate, at either their start or their end.
            delegate?.startElement(uri, localName, qName, attributes)
        }
    }

    override fun startPrefixMapping(prefix: String?, uri: String?) {
        delegate?.startPrefixMapping(prefix, uri)
    }
}
