/*
 * Holds two fixed SelectCategoryViewState values for the category picker: one with a filled
 * category list and one with a search that returned nothing.
 */
package ru.renlero.seller.products.editCreate.selectCategory.presentation

import ru.renlero.seller.products.editCreate.info.presentation.model.CommercialCategoryVO
import app.core.time.UiText

private object SelectCategorySamples {
    /**
     * Four categories follow, and each one's id matches its description ids. The first three are
     * enabled subcategories. The last is the only disabled one, so sorting with
     * CommercialCategoryComparator leaves the order unchanged. The header is highlighted and
     * confirmation is off.
     */
    val sampleState = SelectCategoryViewState(
        categories = listOf(
            CommercialCategoryVO(
                id = "123",
                name = "Детские товары",
                children = emptyList(),
                showArrow = false,
                disabled = false,
                isExpanded = false,
                descriptionCategoryId = "123",
                descriptionTypeId = "123",
                isSubcategory = true,
            ),
            CommercialCategoryVO(
                id = "1234",
                name = "Детские товары",
                children = emptyList(),
                disabled = false,
                showArrow = false,
                isExpanded = false,
                descriptionCategoryId = "1234",
                descriptionTypeId = "1234",
                isSubcategory = true,
            ),
            CommercialCategoryVO(
                id = "12345",
                name = "Детские товары",
                children = emptyList(),
                disabled = false,
                showArrow = false,
                isExpanded = false,
                descriptionCategoryId = "12345",
                descriptionTypeId = "12345",
                isSubcategory = true,
            ),
            CommercialCategoryVO(
                id = "123456",
                name = "Детские товары",
                children = emptyList(),
                disabled = true,
                showArrow = false,
                isExpanded = true,
                descriptionCategoryId = "123456",
                descriptionTypeId = "123456",
            )
        ),
        header = UiText.Plain("Все категории"),
        isHeaderHighlighted = true,
        isConfirmEnabled = false,
        rootCategory = CommercialCategoryVO(
            id = "123",
            name = "Детские товары",
            children = emptyList(),
            showArrow = false,
            disabled = false,
            isExpanded = false,
            descriptionCategoryId = "123",
            descriptionTypeId = "123",
        ),
    )

    /**
     * With isError and isLoading both false, the empty searchCategories list sends the screen's
     * when into its not-found branch. The query "qwerty" stays shown in the search field, and
     * categories is null because the search results would take its place.
     */
    val emptyState = SelectCategoryViewState(
        categories = null,
        header = null,
        isHeaderHighlighted = false,
        searchCategories = emptyList(),
        isConfirmEnabled = false,
        isLoading = false,
        searchQuery = "qwerty",
    )
}
