/*
 * Carries the multi-select posting cache as its single public read-only property.
 */
package ru.renlero.seller.postings.postings.list.multiSelect.domain

import multiselectcache.PostingMultiSelectCache

class SelectedPostingsStorageWrapper(
    val postingMultiSelectInMemoryStorage: PostingMultiSelectCache
)
