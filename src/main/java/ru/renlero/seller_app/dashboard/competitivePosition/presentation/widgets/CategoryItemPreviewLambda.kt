/*
 * Previews one level-1 category with no children and nothing open. It therefore renders with a
 * chevron placeholder and no radio button. The selected id differs from the category's own id, and
 * the query is empty.
 */
package ru.renlero.seller_app.dashboard.competitivePosition.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import ru.renlero.uikit.theme.OzonTheme

import ty.CategoryItem

@Preview(
    backgroundColor = 0xFFFFFF,
)
@Composable
private fun CategoryItemPreview() {
    OzonTheme {
        CategoryItem(
            category = CategoryItem(
                id = "1",
                title = "Посуда",
                level = 1,
                isLeaf = false,
                children = emptyList(),
            ),
            selectedName = "2",
            openCategoriesIds = listOf(),
            query = "",
            onAction = {}
        )
    }
}
