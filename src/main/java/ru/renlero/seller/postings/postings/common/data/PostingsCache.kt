package ru.renlero.seller.postings.postings.common.data

import app.cache.base.Resettable
import java.util.TreeMap
import ru.renlero.seller.postings.postings.arbitration.master.data.model.UploadedFileDTO
import ru.renlero.seller.postings.postings.common.data.model.dto.PostingDTO

/**
 * In-memory storage for postings and uploaded files.
 */
class PostingsCache : Resettable {

    /** Backed by TreeMap for sorted access. */
    val postingsById: TreeMap<String, PostingDTO> = TreeMap()

    val valuesByKey: TreeMap<String, String> = TreeMap()

    /** Replaced with a new map on [clear]. */
    var uploadedFiles: HashMap<String, UploadedFileDTO> = HashMap()

    /**
     * Replaces the cached postings with the given list.
     * Clears previous data before insertion to prevent stale records.
     */
    fun replacePostings(postings: List<PostingDTO>) {
        postingsById.clear()
        // If two postings share an id, the later one in the list wins.
        for (itemEntry in postings) {
            postingsById[itemEntry.id] = itemEntry
        }
    }

    override fun clear() {
        valuesByKey.clear()
        postingsById.clear()
        // A new map is assigned rather than cleared, so a reference taken earlier still holds the
        // old entries.
        uploadedFiles = HashMap()
    }

    override fun release() {}
}
