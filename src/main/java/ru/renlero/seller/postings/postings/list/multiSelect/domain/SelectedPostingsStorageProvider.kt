/*
 * Exposes the multi-select posting cache given to it through one public property.
 */
package ru.renlero.seller.postings.postings.list.multiSelect.domain

import multiselectcache.PostingMultiSelectCache

class SelectedPostingsStorageProvider(
    val postingMultiSelectInMemoryStorage: PostingMultiSelectCache
)
