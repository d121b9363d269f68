/*
 * Draws the quantity picker: a top bar with a close button, then a scrolling list with one
 * clickable row for each entry in state.commodityItems. The screen keeps no state of its own apart
 * from the scroll position. Each tap becomes a ProductAmountAction passed to onAction, so the
 * caller decides what closing or selecting does. A preview renders it with the fixed preset list
 * and a handler that ignores all actions.
 */
package ru.renlero.seller.registration2.productAmount.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller.registration2.common.presentation.widgets.RegistrationTopBar
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.presentation.hitch.HitchLazyColumn
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.VerticalSpacer

@Composable
fun ProductAmountScreen(
    state: ProductAmountViewState,
    onAction: (ProductAmountAction) -> Unit
) {
    // Remembered across recompositions, so a new state with fresh items keeps the current scroll
    // position.
    val listState = rememberLazyListState()

    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.fillMaxWidth()
    ) {
        VerticalSpacer(8)

        RegistrationTopBar(
            title = stringResource(R.string.registration_categories_product_amount_title),
            onCloseClick = { onAction(ProductAmountAction.OnBackClick) }
        )

        VerticalSpacer(4)

        HitchLazyColumn(
            state = listState,
        ) {
            // Rows are keyed by listKey, which must be unique within the list. The view model
            // fills it with a random UUID each time it builds the state, so a rebuilt state makes
            // every row a new item.
            itemsIndexed(
                state.commodityItems,
                key = { _, item -> item.listKey }
            ) { index, item ->

                Box(
                    contentAlignment = Alignment.TopStart,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onAction(ProductAmountAction.OnAmountClick(item)) }
                ) {
                    // A long label is cut to one line with an ellipsis instead of wrapping.
                    Text(
                        text = item.value,
                        color = OzonTheme.colors.ozTextPrimary,
                        style = OzonTheme.typography.bodyL,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        modifier = Modifier
                            .padding(horizontal = 16.dp, vertical = 12.dp)
                    )
                }
                // Dividers are drawn only between rows. With seven items, indices 0 to 5 get a
                // divider and index 6 does not. An empty list draws no rows and no dividers.
                if (index != state.commodityItems.lastIndex) {
                    Divider(
                        color = OzonTheme.colors.ozSeparator,
                        modifier = Modifier.padding(start = 16.dp)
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
            state = CommodityItemsPresets.items,
            onAction = {}
        )
    }
}
