/*
 * Bundles the multi-select posting cache with the mapper that turns its cached posting DTOs into
 * UI models.
 */
package ru.renlero.seller.postings.postings.list.multiSelect.domain

import multiselectcache.PostingMultiSelectCache
import ru.renlero.seller.postings.postings.common.domain.mappers.PostingUiModelMapper

class MultiSelectCacheWithMapper(
    val cache: PostingMultiSelectCache,
    val postingItemMapper: PostingUiModelMapper
)
