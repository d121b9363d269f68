/*
 * Holds the immutable state of the category screen: a flat visible list, header, flags, search
 * data and the current selection. updateCategories loads a fresh top-level list and clears
 * loading, error and root. selectCategory walks the category tree to the clicked id and returns a
 * copy that either records a selection or drills into a branch, or null when the id is absent.
 */
package ru.renlero.seller.products.editCreate.category.presentation

import app.core.time.UiText
import ru.renlero.seller.products.editCreate.info.presentation.model.CommercialCategoryVO
import search.SearchResultVO

data class CategoryViewState(
    val categories: List<CommercialCategoryVO> = emptyList(),
    val header: UiText = UiText.EMPTY,
    val isHeaderHighlighted: Boolean = false,
    val isConfirmEnabled: Boolean = false,
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val rootCategory: CommercialCategoryVO? = null,
    val searchQuery: String = "",
    val searchCategories: List<SearchResultVO>? = null,
    val selectedCategory: CommercialCategoryVO? = null,
) {
    fun updateCategories(categories: List<CommercialCategoryVO>, header: UiText.ResourceText): CategoryViewState {
        return copy(
            categories = categories.map {
                // Every top-level row gets an arrow, even leaves, while only leaves (no nodes) are
                // selectable; selectedCategory and search fields are left as they were.
                it.copy(isSubcategory = false, isSelectable = it.nodes.isEmpty(), showArrow = true)
            },
            header = header,
            isHeaderHighlighted = false,
            isLoading = false,
            isError = false,
            rootCategory = null
        )
    }

    // Searches the tree depth-first; path holds the ancestors of the current children level.
    fun selectCategory(
        categoryId: String,
        path: List<CommercialCategoryVO>,
        children: List<CommercialCategoryVO>,
    ): CategoryViewState? {
        // Only the current level is checked here; deeper levels are reached through the recursion
        // at the end.
        val category = children.find { it.id == categoryId }
        return if (category != null) {
            // A top-level leaf just becomes the selection and the visible list stays as it was.
            if (path.isEmpty() && category.isSelectable) {
                copy(selectedCategory = category)
            } else if (path.isEmpty()) {
                // A top-level branch replaces the list with itself, arrow hidden, followed by its
                // children; child leaves are selectable and child branches keep an arrow. The
                // header text stays but is highlighted, and the root is cleared.
                copy(
                    categories = listOf(category.copy(showArrow = false)) + category.nodes.map {
                        it.copy(
                            isSubcategory = true,
                            isSelectable = it.nodes.isEmpty(),
                            showArrow = it.nodes.isNotEmpty()
                        )
                    },
                    isHeaderHighlighted = true,
                    rootCategory = null
                )
            } else if (category.nodes.isNotEmpty()) {
                // A nested branch is listed first, no longer expandable, followed by its children;
                // header and root become its parent and selectedCategory is kept.
                val parent = path.last()
                copy(
                    categories = listOf(category.copy(showArrow = false)) + category.nodes.map {
                        it.copy(
                            isSubcategory = true,
                            isSelectable = it.nodes.isEmpty(),
                            showArrow = it.nodes.isNotEmpty()
                        )
                    },
                    header = parent.name?.let { UiText.PlainText(it) } ?: header,
                    isHeaderHighlighted = true,
                    rootCategory = parent
                )
            } else {
                // A nested leaf shows its parent unchanged, then the leaf and its siblings (all of
                // children), and becomes selectedCategory.
                val parent = path.last()
                // With a one-element path, lastIndex - 1 is -1, so grandParent is null: header and
                // root then stay top-level. Example: path [A, B] clicking leaf C gives list [B, C
                // and siblings], header from A's name, root A.
                val grandParent = path.getOrNull(path.lastIndex - 1)
                copy(
                    categories = listOf(parent) + children.map {
                        it.copy(
                            isSubcategory = true,
                            isSelectable = it.nodes.isEmpty(),
                            showArrow = it.nodes.isNotEmpty()
                        )
                    },
                    header = grandParent?.name?.let { UiText.PlainText(it) } ?: header,
                    isHeaderHighlighted = true,
                    rootCategory = grandParent,
                    selectedCategory = category
                )
            }
        } else {
            for (child in children) {
                // Each child extends its own copy of the path before searching its nodes. Example:
                // for tree A→B→C and id C, the search goes from [] to [A] to [A, B], where C is
                // found. The first match in list order wins, and an empty children list yields
                // null.
                val state = selectCategory(categoryId, ArrayDeque(path + child), child.nodes)
                if (state != null) return state
            }
            return null
        }
    }
}
