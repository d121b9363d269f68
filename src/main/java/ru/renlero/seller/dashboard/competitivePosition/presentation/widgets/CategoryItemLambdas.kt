/*
 * Builds a preview of one CategoryItem from mock category data. Because CategoryItem runs as a
 * LazyItemScope extension, the item lambda is placed inside a HitchLazyColumn instead of being
 * called directly.
 */
package ru.renlero.seller.dashboard.competitivePosition.presentation.widgets

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ru.renlero.seller.dashboard.competitivePosition.presentation.PreviewCategories
import ru.renlero.seller_app.core.ui.presentation.hitch.HitchLazyColumn
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier

/**
 * Fixed mock inputs. The selected id "12" is also the last open id, and onAction is a no-op, so
 * taps in the preview do nothing.
 */
private val categoryItemLambda: @Composable LazyItemScope.() -> Unit = {
    CategoryItem(
        category = PreviewCategories.mockCategoryTree,
        selectedCategoryId = "12",
        openCategoriesIds = listOf("1", "11", "12"),
        query = "\u043co",
        onAction = {},
    )
}

internal val categoryItemPreviewLambda: @Composable () -> Unit = {
    HitchLazyColumn(modifier = Modifier.fillMaxSize()) { item(content = categoryItemLambda) }
}
