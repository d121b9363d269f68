/*
 * Searches a category tree for a query and returns a flat list of matches, with each occurrence of
 * the query set in semi-bold. A category is kept when its name contains the query (ignoring case)
 * or when one of its ancestors matched. Each child result gets its parent's title prepended with "
 * > ", so a deep match reads as a full path. Disabled categories are skipped together with their
 * whole subtree.
 */
package ru.renlero.seller.products.editCreate.selectCategory.presentation

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import java.util.regex.Pattern
import ru.renlero.seller.products.editCreate.info.presentation.model.CommercialCategoryVO
import search.SearchResultVO

class CategoryFinder {

    fun search(
        categories: List<CommercialCategoryVO>,
        query: String,
        addTitle: Boolean = false
    ): ArrayList<SearchResultVO> = categories.fold(ArrayList<SearchResultVO>()) { result, category ->
        if (!category.disabled) {
            var title = AnnotatedString(category.name)
            // Once a category matches, true is passed as addTitle to all its descendants. For
            // query "sho", a matching Shoes yields Shoes, Shoes > Boots and Shoes > Sandals, while
            // an unmatched Clothes with a child Shorts yields only Clothes > Shorts.
            val containsQuery = category.name.contains(query, ignoreCase = true)
            if (containsQuery || addTitle) {
                title = buildAnnotatedString {
                    append(title)
                    title.text.indexesOf(query).forEach { index ->
                        addStyle(style = SpanStyle(fontWeight = FontWeight.SemiBold), index, index + query.length)
                    }
                }
                // Leaves become selectable, and categories with children are flagged as
                // subcategories. A parent's result is added before any of its descendants'
                // results.
                result += SearchResultVO(
                    category = category.copy(
                        isSelectable = category.nodes.isEmpty(),
                        isSubcategory = category.nodes.isNotEmpty()
                    ),
                    title = title
                )
            }
            if (category.nodes.isNotEmpty()) {
                result += search(category.nodes, query, containsQuery || addTitle).map { searchResult ->
                    searchResult.copy(
                        title = title + AnnotatedString(" > ") + searchResult.title,
                        category = searchResult.category
                    )
                }
            }
        }
        result
    }

    // Start positions of every case-insensitive occurrence of substr
    private fun String?.indexesOf(substr: String): List<Int> = this?.let { text ->
        Pattern
            .compile(substr, Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE or Pattern.LITERAL)
            .toRegex()
            .findAll(text)
            .map { it.range.first }
            .toList()
    } ?: emptyList()

}
