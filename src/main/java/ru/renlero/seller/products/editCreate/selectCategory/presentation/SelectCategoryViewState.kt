/*
 * Holds the immutable screen state of a category picker and builds new states from it by copying.
 * withCategories resets the screen to a top-level list. selectCategoryById searches the category
 * tree for an id, then either marks the match as selected or rebuilds the visible list around the
 * level that holds it.
 */
package ru.renlero.seller.products.editCreate.selectCategory.presentation

import ru.renlero.seller.products.editCreate.info.presentation.model.CommercialCategoryVO
import search.SearchResultVO
import app.core.time.UiText

data class SelectCategoryViewState(
    val categories: List<CommercialCategoryVO> = emptyList(),
    val header: UiText = UiText.EMPTY,
    val isHeaderHighlighted: Boolean = false,
    val isConfirmEnabled: Boolean = false,
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val rootCategory: CommercialCategoryVO? = null,
    val searchQuery: String = "",
    val searchCategories: List<SearchResultVO>? = null,
    val selectedCategory: CommercialCategoryVO? = null
) {
    /**
     * Shows the given categories as the top level, each with an arrow and selectable only if it
     * has no child nodes, and clears any earlier selection, root, error and loading flag.
     */
    fun withCategories(categories: List<CommercialCategoryVO>, header: UiText.ResourceText) = copy(
        categories = categories.map { category ->
            category.copy(
                isSubcategory = false,
                isSelectable = category.nodes.isEmpty(),
                showArrow = true,
            )
        },
        isHeaderHighlighted = false,
        isError = false,
        selectedCategory = null,
        isLoading = false,
        rootCategory = null,
        header = header,
    )

    /**
     * path holds the ancestors walked so far, so it is empty at the top level; the result is null
     * when no category under categories has the id.
     */
    fun selectCategoryById(
        id: String,
        path: List<CommercialCategoryVO>,
        categories: List<CommercialCategoryVO>,
    ): SelectCategoryViewState? {
        val category = categories.find { it.id == id }

        return if (category == null) {
            // Not on this level, so the search goes depth-first into each child's nodes and
            // returns the first hit; a new list per branch keeps sibling paths apart.
            categories.firstNotNullOfOrNull {
                selectCategoryById(id, ArrayList(path + it), it.nodes)
            }
        } else if (path.isEmpty() && category.isSelectable) {
            // A top-level leaf only becomes the selection, and the visible list stays as it is.
            copy(
                selectedCategory = category,
            )
        } else if (path.isEmpty()) {
            var selectedCategory: CommercialCategoryVO? = null
            // A top-level category with children opens its own level, with its children indented
            // below it and arrows only on those that have children.
            copy(
                // The category itself goes on top of its children, without an arrow
                categories = listOf(category.copy(showArrow = false)) + category.nodes
                    .asSequence()
                    .onEach { categoryItem ->
                        if (categoryItem.id == id && categoryItem.nodes.isEmpty()) {
                            selectedCategory = categoryItem
                        }
                    }
                    .map {
                        it.copy(
                            isSubcategory = true,
                            isSelectable = it.nodes.isEmpty(),
                            showArrow = it.nodes.isNotEmpty(),
                        )
                    }
                    .toList()
                ,
                selectedCategory = selectedCategory,
                rootCategory = null,
                isHeaderHighlighted = true,
            )
        } else {
            // For path [A, B] the list is A followed by B's children, rootCategory is A and the
            // header shows A's name; for path [A], getOrNull(-1) gives null and the header is
            // kept.
            val rootCategory = path.first()
            val subcategoryCategory = path.getOrNull(path.lastIndex - 1)
            var selectedCategory: CommercialCategoryVO? = null

            copy(
                categories = listOf(rootCategory) + categories
                    .asSequence()
                    .onEach { categoryItem ->
                        if (categoryItem.id == id && category.nodes.isEmpty()) {
                            selectedCategory = categoryItem
                        }
                    }
                    .map {
                        it.copy(
                            isSubcategory = true,
                            isSelectable = it.nodes.isEmpty(),
                            showArrow = it.nodes.isNotEmpty(),
                        )
                    }
                    .toList()
                ,
                selectedCategory = selectedCategory,
                rootCategory = subcategoryCategory,
                isHeaderHighlighted = true,
                header = subcategoryCategory?.name?.let { UiText.PlainText(it) } ?: header,
            )
        }
    }
}
