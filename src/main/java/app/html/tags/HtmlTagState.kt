/*
 * Builds the fixed table from tag names to mapper objects, plus the stack of open tags.
 * HtmlTagContentHandler pushes onto that stack on each start element and pops it on each end
 * element. It pushes null for tags no mapper handled, so the stack stays balanced.
 */
package app.html.tags

import ru.renlero.app.android.atoms.html.tagmappers.BoldTagMapper
import ru.renlero.app.android.atoms.html.tagmappers.DashNewlineTagMapper
import ru.renlero.app.android.atoms.html.tagmappers.FontTagMapper
import ru.renlero.app.android.atoms.html.tagmappers.HeaderTagMapper
import ru.renlero.app.android.atoms.html.tagmappers.QuoteTagMapper
import ru.renlero.app.android.atoms.html.tagmappers.UnderlineTagMapper
import ru.renlero.app.android.atoms.html.tagmappers.UrlTagMapper

/**
 * Holds the complete Html tag state, including the mapping from tag names to
 * [HtmlTagMapper] objects and the stack of open tags.
 */
internal class HtmlTagState(headerSize: Int) {
    val tagMappers: Map<String, HtmlTagMapper>
    val openTags: MutableList<HtmlTagMapper?> =
        ArrayList<HtmlTagMapper?>()

    /**
     * Construct an instance with the given parameters.
     *
     * @param headerSize the text size of header tags.
     */
    init {
        val boldTagMapper: BoldTagMapper = BoldTagMapper()
        val headerTagMapper: HeaderTagMapper = HeaderTagMapper(headerSize)
        val fontTagMapper: FontTagMapper = FontTagMapper()
        val urlTagMapper: UrlTagMapper = UrlTagMapper()
        val quoteTagMapper: QuoteTagMapper = QuoteTagMapper()
        val underlineTagMapper: UnderlineTagMapper = UnderlineTagMapper()
        val dashNewlineTagMapper: DashNewlineTagMapper = DashNewlineTagMapper()
        // Aliases share one mapper instance: b and strong use the same bold mapper, and h1 through
        // h6 share one header mapper built with the single headerSize, so any state a mapper keeps
        // is shared among its aliases. Keys are matched exactly against the element's local name,
        // so a tag absent here, such as i, falls through to the delegate.
        tagMappers = mapOf(
            Pair("font", fontTagMapper),
            Pair("a", (urlTagMapper as HtmlTagMapper)),
            Pair("b", (boldTagMapper as HtmlTagMapper)),
            Pair("strong", (boldTagMapper as HtmlTagMapper)),
            Pair("h1", (headerTagMapper as HtmlTagMapper)),
            Pair("h2", (headerTagMapper as HtmlTagMapper)),
            Pair("h3", (headerTagMapper as HtmlTagMapper)),
            Pair("h4", (headerTagMapper as HtmlTagMapper)),
            Pair("h5", (headerTagMapper as HtmlTagMapper)),
            Pair("h6", (headerTagMapper as HtmlTagMapper)),
            Pair("q", (quoteTagMapper as HtmlTagMapper)),
            Pair("ins", (underlineTagMapper as HtmlTagMapper)),
            Pair("hr", dashNewlineTagMapper)
        )
    }
}
