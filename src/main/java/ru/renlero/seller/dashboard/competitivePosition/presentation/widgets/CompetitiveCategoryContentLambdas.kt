/*
 * Supplies an 84 dp spacer for use as a lazy list item, and a preview of
 * CompetitiveCategoryContent built from a view state filled with the mock category tree.
 */
package ru.renlero.seller.dashboard.competitivePosition.presentation.widgets

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ru.renlero.seller.dashboard.competitivePosition.presentation.CompetitiveCategoriesViewState
import ru.renlero.seller.dashboard.competitivePosition.presentation.PreviewCategories
import ru.renlero.uikit.widgets.lazyItemSpacerHeight

internal val contentItemLambda: @Composable LazyItemScope.() -> Unit = {
    lazyItemSpacerHeight(heightDp = 84)
}

/**
 * In this mock state, the selected category "1" and sub-category "12" are also the two entries of
 * selectedCategoryNameIds. Category clicks are ignored.
 */
internal val contentPreviewLambda: @Composable () -> Unit = {
    CompetitiveCategoryContent(
        uiState = CompetitiveCategoriesViewState(
            selectedSubCategoryId = "12",
            selectedCategoryId = "1",
            categoriesTree = listOf(PreviewCategories.mockCategoryTree),
            buttonAvailableSubCategories = listOf(PreviewCategories.mockCategoryTree),
            selectedCategoryNameIds = listOf("1", "12"),
        ),
        onCategoryClick = {},
    )
}
