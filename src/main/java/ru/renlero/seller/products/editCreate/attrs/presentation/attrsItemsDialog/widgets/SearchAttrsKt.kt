/*
 * Binds a search field to the dialog's view state. The field shows viewState.search, and every
 * input change is sent to the caller as AttrsItemsAction.SearchEntered. The composable keeps no
 * text state of its own.
 */
package ru.renlero.seller.products.editCreate.attrs.presentation.attrsItemsDialog.widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.renlero.seller.products.editCreate.attrs.presentation.attrsItemsDialog.AttrsItemsAction
import ru.renlero.seller.products.editCreate.attrs.presentation.attrsItemsDialog.AttrsItemsDialogViewState
import ru.renlero.seller_app.R
import ru.renlero.uikit.widgets.NavbarSearchField

@Composable
internal fun SearchAttrs(viewState: AttrsItemsDialogViewState, onAction: (AttrsItemsAction) -> Unit) {
    // The fixed test tag identifies this field for UI tests.
    NavbarSearchField(
        text = viewState.search,
        modifier = Modifier.padding(horizontal = 16.dp),
        placeholderRes = R.string.product_characteristics_items_dialog_search,
        onInputChanged = { onAction(AttrsItemsAction.SearchEntered(it)) },
        testTag = "products_edit_create_attrs_search_field"
    )
}
