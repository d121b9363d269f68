/*
 * Shows two search rows for the same category in a column, differing in query text and flag.
 */
package ru.renlero.seller.evdaLia.categories.presentation.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import ru.renlero.seller.evdaLia.categories.presentation.CategoryPreviewData

internal val categorySearchItemPreviewContent: @Composable () -> Unit = {
    Column {
        val smartphonesCategory = CategoryPreviewData.smartphonesCategory
        AlnoNorCategorySearchItemWidget(smartphonesCategory, "\u0441\u043c\u0430\u0440\u0442", false, {})
        // Empty query string paired with the flag set to true.
        AlnoNorCategorySearchItemWidget(smartphonesCategory, "", true, {})
    }
}
