/*
 * Previews SelectCategoryScreen inside OzonTheme with the select-category header and
 * searchCategories set to an empty list rather than null; an empty handler drops every event.
 */
package ru.renlero.seller.products.editCreate.selectCategory.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
private fun SelectCategoryScreenEmptySearchPreview() {
    OzonTheme {
        SelectCategoryScreen(
            state = SelectCategoryViewState(
                header = Text.StringRes(R.string.product_create_select_category_header),
                searchCategories = emptyList(),
            ),
            onEvent = {}
        )
    }
}
