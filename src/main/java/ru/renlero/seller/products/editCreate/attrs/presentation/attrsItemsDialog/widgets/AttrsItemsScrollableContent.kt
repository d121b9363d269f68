/*
 * Lays out the standard scrollable body of the attribute values dialog: a 16f spacer, the
 * AttrsItems list, another 16f spacer and, when isSearchNotBrandEmpty is set, a centered
 * empty-search message. Actions from the list go to onAction unchanged.
 */
package ru.renlero.seller.products.editCreate.attrs.presentation.attrsItemsDialog.widgets

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.renlero.seller.products.editCreate.attrs.presentation.attrsItemsDialog.AttrsItemsAction
import ru.renlero.seller.products.editCreate.attrs.presentation.attrsItemsDialog.AttrsItemsDialogViewState
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.columnSpacerHeight

@Composable
fun ColumnScope.AttrsItemsScrollableContent(
    viewState: AttrsItemsDialogViewState,
    onAction: (AttrsItemsAction) -> Unit
) {
    columnSpacerHeight(16f)
    AttrsItems(viewState, onAction)
    columnSpacerHeight(16f)

    // The message is added after the list rather than in place of it, so if items are present as
    // well, both are shown.
    if (viewState.isSearchNotBrandEmpty) {
        Text(
            text = stringResource(R.string.product_characteristics_empty_search),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, top = 12.dp, bottom = 12.dp),
            color = OzonTheme.colors.ozTextSecondary,
            style = OzonTheme.typography.bodyL,
            textAlign = TextAlign.Center
        )
    }
}
