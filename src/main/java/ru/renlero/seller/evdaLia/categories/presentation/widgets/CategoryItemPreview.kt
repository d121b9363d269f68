package ru.renlero.seller.evdaLia.categories.presentation.widgets

import app.campaigns.AlnoNorCategoryItem
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme

/**
 * Shows a selected leaf that is not last, so the radio button and divider both render.
 */
@Preview
@Composable
internal fun CategoryItemPreview() {
    OzonTheme {
        // A no-op onAction is needed here, because null would hide the radio button.
        AlnoNorCategoryListItem(
            category = AlnoNorCategoryItem(
                name = "Category",
                searchName = "Category",
                categories = emptyList(),
                isLowerLevel = true,
            ),
            isSelected = true,
            isLast = false,
            onAction = {},
        )
    }
}
