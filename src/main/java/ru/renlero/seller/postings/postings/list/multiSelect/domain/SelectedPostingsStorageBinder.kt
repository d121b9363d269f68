/*
 * Holds the shared multi-select posting cache as a public property for callers.
 */
package ru.renlero.seller.postings.postings.list.multiSelect.domain

import multiselectcache.PostingMultiSelectCache

class SelectedPostingsStorageBinder(
    val postingMultiSelectInMemoryStorage: PostingMultiSelectCache
)
