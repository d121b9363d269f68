/*
 * Lays out a variant of the dialog body that shows a bold hint above the list when
 * isSearchEmptyWithAttrsLimits is set, then the shared AttrsItems list, then an illustrated
 * empty-search placeholder when isSearchNotBrandEmpty is set. It differs from
 * AttrsItemsScrollableContent in that hint and in using ErrorMessageWithAction instead of plain
 * centered text. Actions from the list go to onAction unchanged.
 */
package ru.renlero.seller.products.editCreate.attrs.presentation.attrsItemsDialog.widgets

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller.products.editCreate.attrs.presentation.attrsItemsDialog.AttrsItemsAction
import ru.renlero.seller.products.editCreate.attrs.presentation.attrsItemsDialog.AttrsItemsDialogViewState
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.ErrorMessageWithAction
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.columnSpacerHeight

@Composable
fun ColumnScope.AttrsItemsScrollableOversizeContent(
    viewState: AttrsItemsDialogViewState,
    onAction: (AttrsItemsAction) -> Unit
) {
    columnSpacerHeight(16f)

    // поиск
    if (viewState.isSearchEmptyWithAttrsLimits) {
        Text(
            text = stringResource(R.string.attrs_values_empty_search_hint),
            modifier = Modifier.padding(start = 16.dp, end = 16.dp),
            color = OzonTheme.colors.ozTextPrimary,
            style = OzonTheme.typography.bodyLBold
        )

        columnSpacerHeight(12f)
    }

    AttrsItems(viewState, onAction)

    columnSpacerHeight(16f)

    if (viewState.isSearchNotBrandEmpty) {
        // weight(1f) makes the placeholder take the remaining height of the enclosing Column, so
        // it fills the space below the list.
        ErrorMessageWithAction(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 43.5.dp),
            primaryMessageRes = R.string.product_create_select_category_not_found_title,
            imageRes = R.drawable.ic_empty_search_2,
            secondaryMessageRes = R.string.product_create_select_category_not_found_description,
        )
    }
}
