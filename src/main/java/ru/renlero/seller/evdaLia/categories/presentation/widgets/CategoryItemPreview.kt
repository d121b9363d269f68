/*
 * Previews AlnoNorCategoryListItem inside OzonTheme with a leaf category (empty child list) marked
 * as selected. The row therefore shows the 32dp indent, a checked radio button and a divider below
 * it.
 */
package ru.renlero.seller.evdaLia.categories.presentation.widgets

import app.campaigns.AlnoNorCategoryItem
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
internal fun CategoryItemPreview() {
    OzonTheme {
        AlnoNorCategoryListItem(
            category = AlnoNorCategoryItem(
                id = "", name = "Category",
                fullName = "Category",
                categories = emptyList(),
                parentId = null, parentName = null, isSubNode = true,
            ),
            isSelected = true,
            isLast = false,
            onAction = {},
        )
    }
}
