/*
 * Previews AlnoNorCategorySearchItemWidget inside OzonTheme with a sub-node category named
 * "Category" and the query "Cat". It shows the highlighted name, an unselected radio button and
 * the default divider.
 */
package ru.renlero.seller.evdaLia.categories.presentation.widgets

import app.campaigns.AlnoNorCategoryItem
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
internal fun CategorySearchItemPreview() {
    OzonTheme {
        AlnoNorCategorySearchItemWidget(
            category = AlnoNorCategoryItem(
                id = "", name = "Category",
                fullName = "Category",
                categories = emptyList(),
                parentId = null, parentName = null, isSubNode = true,
            ),
            searchQuery = "Cat",
            onAction = {},
        )
    }
}
