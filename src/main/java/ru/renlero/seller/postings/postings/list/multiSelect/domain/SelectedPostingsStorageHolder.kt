/*
 * Wraps the shared multi-select posting cache in a public read-only property.
 */
package ru.renlero.seller.postings.postings.list.multiSelect.domain

import multiselectcache.PostingMultiSelectCache

class SelectedPostingsStorageHolder(
    val postingMultiSelectInMemoryStorage: PostingMultiSelectCache
)
