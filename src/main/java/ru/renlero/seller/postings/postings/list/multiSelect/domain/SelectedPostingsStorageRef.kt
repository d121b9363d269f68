/*
 * Keeps a reference to the multi-select posting cache that callers can read publicly.
 */
package ru.renlero.seller.postings.postings.list.multiSelect.domain

import multiselectcache.PostingMultiSelectCache

class SelectedPostingsStorageRef(
    val postingMultiSelectInMemoryStorage: PostingMultiSelectCache
)
