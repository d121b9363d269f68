/*
 * Draws the product amount picker, with a top bar and close button above a scrollable list of
 * amount ranges taken from the view state. A tap on a row or on the close button only wraps the
 * event in a ProductAmountAction and passes it to onAction, so all navigation happens in the view
 * model. Apart from the list's scroll position, the screen keeps no state of its own.
 */
package ru.renlero.seller.registration.productAmount.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller.registration.common.presentation.widgets.RegistrationTopBar
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.presentation.hitch.HitchLazyColumn
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.columnSpacerHeight

@Composable
fun ProductAmountScreen(
    state: ProductAmountViewState,
    onAction: (ProductAmountAction) -> Unit
) {
    // Remembered across recompositions, so the scroll position survives state updates.
    val lazyListState = rememberLazyListState()

    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        columnSpacerHeight(8)
        RegistrationTopBar(
            title = stringResource(R.string.registration_categories_product_amount_title),
            onClose = { onAction(ProductAmountAction.OnBackClick) }
        )
        columnSpacerHeight(4)
        // Rows are emitted lazily from state.commodityItems; with an empty list, only the top bar
        // shows.
        HitchLazyColumn(
            state = lazyListState
        ) {
            // Rows are keyed by listKey, which must be unique within the list or the lazy list
            // throws; the view model fills it with a fresh UUID for each item.
            itemsIndexed(
                items = state.commodityItems,
                key = { _, item -> item.listKey }
            ) { index, item ->
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .clickable { onAction.invoke(ProductAmountAction.OnAmountClick(item)) }
                ) {
                    // A long label is cut to one line and ends with an ellipsis.
                    Text(
                        text = item.value,
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                        style = OzonTheme.typography.bodyL,
                        color = OzonTheme.colors.ozTextPrimary,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
                // Dividers go only between rows: seven items give six dividers, and none sits
                // under the last row.
                if (index != state.commodityItems.lastIndex) {
                    Divider(
                        modifier = Modifier.padding(start = 16.dp),
                        color = OzonTheme.colors.ozSeparator
                    )
                }
            }
        }
    }
}

@Preview
@Composable
private fun ProductAmountScreenPreview() {
    OzonTheme {
        ProductAmountScreen(
            state = ProductAmountOptions.options,
            onAction = {}
        )
    }
}
