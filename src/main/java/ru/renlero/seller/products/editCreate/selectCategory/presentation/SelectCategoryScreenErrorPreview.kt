/*
 * Previews SelectCategoryScreen inside OzonTheme with the select-category header and categories in
 * ContentState.Error, built with a null argument and an empty lambda; an empty handler drops every
 * event.
 */
package ru.renlero.seller.products.editCreate.selectCategory.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
private fun SelectCategoryScreenErrorPreview() {
    OzonTheme {
        SelectCategoryScreen(
            state = SelectCategoryViewState(
                header = Text.StringRes(R.string.product_create_select_category_header),
                categories = ContentState.Error(null) {},
            ),
            onEvent = {}
        )
    }
}
