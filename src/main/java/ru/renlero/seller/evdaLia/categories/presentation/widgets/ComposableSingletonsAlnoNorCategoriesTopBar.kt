/*
 * Renders the top bar once from the shared preview state, with a no-op callback.
 */
package ru.renlero.seller.evdaLia.categories.presentation.widgets

import androidx.compose.runtime.Composable
import ru.renlero.seller.evdaLia.categories.presentation.CategoryPreviewData

internal val topBarPreviewContent: @Composable () -> Unit = {
    AlnoNorCategoriesTopBar(CategoryPreviewData.previewState, {})
}
