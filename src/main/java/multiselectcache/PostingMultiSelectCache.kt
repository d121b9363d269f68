package multiselectcache

import app.cache.base.Resettable
import ru.renlero.seller.postings.postings.common.data.model.dto.PostingDTO

/**
 * The postings loaded for multi-select and the ones the seller has selected, each by posting number.
 */
class PostingMultiSelectCache : Resettable {
    val postings = LinkedHashMap<String, PostingDTO>()
    val selectedPostings = LinkedHashMap<String, PostingDTO>()
    /** The list's status alias the postings were copied under. */
    var tabAlias: String = ""
    /** Where the next page of the multi-select list starts; empty when the cache holds the last page. */
    var cursor: String = ""

    override fun clear() {
        postings.clear()
        selectedPostings.clear()
        tabAlias = ""
        cursor = ""
    }

    override fun release() {}
}
