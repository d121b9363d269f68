package ru.renlero.seller.products.editCreate.selectCategory.presentation

import ru.renlero.seller.products.editCreate.info.presentation.model.CommercialCategoryVO
import search.SearchResultVO

/**
 * Builds lazy-list keys, which must be unique across the list.
 */
internal object CategoryItemKey : (Int, Any) -> String {
    override fun invoke(index: Int, item: Any): String {
        val category = when (item) {
            is SearchResultVO -> item.category
            is CommercialCategoryVO -> item
            else -> null
        }
        // Entries with id "0" are keyed by descriptionCategoryId and descriptionTypeId; other types and null values give
        // an empty key.
        return (if (category?.id == "0") {
            "${category.descriptionCategoryId}:${category.descriptionTypeId}"
        } else {
            category?.id
        }).orEmpty()
    }
}
