/*
 * Stacks four category list items in a column so flag combinations can be compared, for two shared
 * sample categories.
 */
package ru.renlero.seller.evdaLia.categories.presentation.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import ru.renlero.seller.evdaLia.categories.presentation.CategoryPreviewData

internal val categoryListItemPreviewContent: @Composable () -> Unit = {
    Column {
        val smartphonesCategory = CategoryPreviewData.smartphonesCategory
        // Baseline row: both flags false, no-op callback.
        AlnoNorCategoryListItem(smartphonesCategory, false, false, {})
        AlnoNorCategoryListItem(smartphonesCategory, true, false, {})
        val electronicsCategory = CategoryPreviewData.electronicsCategory
        AlnoNorCategoryListItem(electronicsCategory, false, false, {})
        // Third flag true and a null callback, unlike the other rows, which pass no-op lambdas.
        AlnoNorCategoryListItem(electronicsCategory, false, true, null)
    }
}
