/*
 * Bundles the postings list storage and the multi-select cache into one object, so both can be
 * passed together.
 */
package ru.renlero.seller.postings.postings.list.master.domain

import multiselectcache.PostingMultiSelectCache
import ru.renlero.seller.postings.postings.common.data.PostingInMemoryStorage

class PostingCachesHolder(
    val postingListCache: PostingInMemoryStorage,
    val postingMultiSelectCache: PostingMultiSelectCache
)
