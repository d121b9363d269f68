/*
 * Renders the price-editing screen in Compose from an EditPriceState and reports every user input
 * through one onAction callback. A navigation bar sits above a weighted area that holds a
 * scrollable column of three field widgets, with a save button below them. While the state is
 * loading, an overlay with a progress indicator covers that area. A popup message takes its
 * visibility and text from the state. A preview shows the screen with a default state.
 */
package ru.renlero.seller_app.products.presentation.edit_price

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.presentation.compose.widgets.Progress
import ru.renlero.seller_app.products.presentation.widgets.OldPrice
import ru.renlero.seller_app.products.presentation.widgets.Price
import ru.renlero.seller_app.products.presentation.widgets.SaveEditPriceButton
import ru.renlero.seller_app.products.presentation.widgets.Vat
import ru.renlero.seller_app.products.presentation.widgets.showPopupMessage
import ru.renlero.uikit.theme.LocalOzonSemanticColors
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.DisclaimerType
import ru.renlero.uikit.widgets.navigation_bar.NavigationBarInterface

@Composable
internal fun ProductDetailEditPriceScreen(
    viewState: EditPriceState,
    onAction: (EditPriceAction) -> Unit
) {
    Column(
        modifier = Modifier
            .background(color = LocalOzonSemanticColors.current.background)
    ) {
        NavigationBarInterface(
            title = stringResource(id = R.string.product_detail_edit_price_toolbar_label),
            onBackClick = { onAction(EditPriceAction.Back) }
        )
        // The weight gives this box all the height left under the navigation bar, so the loading
        // overlay covers the fields and button but never the bar.
        Box(
            modifier = Modifier
                .weight(1f),
            contentAlignment = Alignment.Center,
        ) {
            Column {
                // Weighting the scrolling column leaves room for the button, which keeps its
                // natural height and stays pinned at the bottom while the fields scroll.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .verticalScroll(rememberScrollState())
                ) {
                    Price(viewState, onAction)
                    OldPrice(viewState, onAction)
                    Vat(viewState, onAction)
                }

                SaveEditPriceButton(onAction)
            }

            // This is composed after the content inside the same Box, so it is drawn on top of it.
            if (viewState.isLoading) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(LocalOzonSemanticColors.current.overlay),
                    contentAlignment = Alignment.Center,
                ) {
                    Progress()
                }
            }
        }
    }

    // The disclaimer type is always the archive-error type, whatever text the state holds.
    showPopupMessage(
        viewState.isPopupVisible,
        DisclaimerType.ARCHIVE_ERROR,
        viewState.message,
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 8.dp,
                end = 8.dp,
                bottom = 8.dp
            )
    )
}

@Preview
@Composable
internal fun DefaultPreview() {
    OzonTheme {
        // The state's default constructor values alone decide what the preview shows.
        ProductDetailEditPriceScreen(viewState = EditPriceState(), onAction = {})
    }
}
