/*
 * Composable lambdas: a lazy-list loading item made only of a 64-high spacer, and
 * CategoryListScreen drawn from CategoryListPreviews.previewState with every event ignored.
 */
package ru.renlero.seller.registration2.categoriesList.presentation.widgets

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ru.renlero.seller.registration2.categoriesList.presentation.CategoryListPreviews
import ru.renlero.uikit.widgets.lazyItemSpacerHeight

val loadingItemLambda: @Composable LazyItemScope.() -> Unit = {
    lazyItemSpacerHeight(height = 64)
}

val categoryListLambda = @Composable {
    CategoryListScreen(state = CategoryListPreviews.previewState, onEvent = { })
}

val queryLambda = @Composable {
    // copy keeps the rest of previewState but empties filteredCategories while search holds text.
    CategoryListScreen(state = CategoryListPreviews.previewState.copy(filteredCategories = emptyList(), search = "Запрос"), onEvent = { })
}
