/*
 * Compose preview of the categories screen, using sample state and an action handler that does
 * nothing.
 */
package ru.renlero.seller.evdaLia.categories.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun AlnoNorCategoriesScreenPreview() {
    AlnoNorCategoriesScreen(
        state = CategoryPreviewData.previewState,
        onAction = {}
    )
}
