/*
 * Renders the price-editing screen from a ProductDetailEditPriceViewState and reports each user
 * interaction back through onAction as a ProductDetailEditPriceAction. It keeps no state of its
 * own beyond scroll and interaction sources. Under the navigation bar, a Box stacks either an
 * error page or the scrollable price fields with a save button, with a loading overlay above them.
 * Messages queued in state.sideEffect are shown one at a time after the layout, and dismissing one
 * removes it from that list, so the view model and the screen share that list.
 */
package ru.renlero.seller.products.detail.editPrice.presentation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller.products.detail.editPrice.presentation.widgets.MinPrice
import ru.renlero.seller.products.detail.editPrice.presentation.widgets.PriceBeforeSale
import ru.renlero.seller.products.detail.editPrice.presentation.widgets.PriceIndexBlock
import ru.renlero.seller.products.detail.editPrice.presentation.widgets.Price
import ru.renlero.seller.products.detail.editPrice.presentation.widgets.ProductAdditionalPrices
import ru.renlero.seller.products.detail.editPrice.presentation.widgets.Vat
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.ErrorMessageWithAction
import ru.renlero.seller_app.core.ui.compose.widget.SwipeableBradeLinContainer
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonLWithSubtitle
import ru.renlero.uikit.widgets.navigation_bar.NavigationBarWithOptionalIcon

@Composable
fun ProductDetailEditPriceScreen(
    state: ProductDetailEditPriceViewState,
    onAction: (ProductDetailEditPriceAction) -> Unit
) {
    // Root column. The toolbar sits outside the Box below, so the loading overlay never covers it
    // and back stays usable while loading.
    Column(
        modifier = Modifier
            .background(OzonTheme.colors.ozBgSecondary)
            .testTag("products_edit_price_screen")
    ) {
        NavigationBarWithOptionalIcon(
            title = stringResource(id = ru.renlero.seller_app.R.string.product_detail_edit_price_toolbar_label),
            onNavigationClicked = {
                onAction(ProductDetailEditPriceAction.OnBackPressed)
            },
            modifier = Modifier.testTag("products_detail_edit_price_title"),
        )
        // weight(1f) gives this Box all the height left under the toolbar. Its children are drawn
        // in order, so the loading overlay lies on top of the content.
        Box(
            modifier = Modifier
                .weight(1f)
        ) {
            Column(
                modifier = Modifier
            ) {
                // isError is tested first, so if both error flags are true the generic error page
                // is shown. Both error pages send OnDismiss from their refresh button.
                when {
                    state.isError -> {
                        ErrorMessageWithAction(
                            titleRes = ru.renlero.seller_app.R.string.error_app_unknown,
                            imageRes = ru.renlero.seller_app.R.drawable.errors,
                            captionRes = ru.renlero.seller_app.R.string.error_check_connection_and_refresh,
                            actionLabel = ru.renlero.seller_app.R.string.error_refresh_label,
                            onActionClick = { onAction(ProductDetailEditPriceAction.OnDismiss) }
                        )
                    }
                    state.isNoInternetError -> {
                        ErrorMessageWithAction(
                            titleRes = ru.renlero.seller_app.R.string.error_no_connection_title,
                            imageRes = ru.renlero.seller_app.R.drawable.errors,
                            captionRes = ru.renlero.seller_app.R.string.error_check_connection_and_refresh,
                            actionLabel = ru.renlero.seller_app.R.string.error_refresh_label,
                            onActionClick = { onAction(ProductDetailEditPriceAction.OnDismiss) }
                        )
                    }
                    else -> {
                        // Falls back to an empty list while content is null, which also hides the
                        // VAT block below.
                        val vatRates = state.content?.vatRates.orEmpty()

                        // Takes the height left after the save button and scrolls, so a long form
                        // keeps the button visible beneath it.
                        Column(
                            modifier = Modifier
                                .weight(1f)
                                .verticalScroll(rememberScrollState())
                        ) {
                            // Additional prices and the minimum price appear only when the feature
                            // flag in state is on. Price and price before sale always appear, and
                            // the price index block appears only when content has one.
                            if (state.isProductAdditionalPricesEnabled) {
                                ProductAdditionalPrices(
                                    viewState = state,
                                    onAction = onAction,
                                )
                            }

                            state.content?.priceIndex?.let { priceIndex ->
                                PriceIndexBlock(
                                    price = priceIndex,
                                    onAction = onAction
                                )
                            }

                            Price(
                                viewState = state,
                                onAction = onAction
                            )

                            PriceBeforeSale(
                                viewState = state,
                                onAction = onAction
                            )

                            if (state.isProductAdditionalPricesEnabled) {
                                MinPrice(
                                    viewState = state,
                                    onAction = onAction
                                )
                            }

                            // Vat receives the rates list apart from state, and it is only
                            // composed when there is at least one rate.
                            if (vatRates.isNotEmpty()) {
                                Vat(
                                    viewState = state,
                                    onAction = onAction,
                                    list = vatRates
                                )
                            }
                        }

                        val applyText = stringResource(R.string.product_detail_edit_price_save_button_label)
                        // Shown in every non-error state, including while content is still null.
                        // It only sends OnConfirmClick, leaving any validation to whoever handles
                        // that action.
                        AppButtonLWithSubtitle(
                            text = applyText,
                            modifier = Modifier
                                .fillMaxWidth(1f)
                                .padding(16.dp)
                                .testTag("products_detail_edit_price_apply_button"),
                            onClick = {
                                onAction(ProductDetailEditPriceAction.OnConfirmClick)
                            }
                        )
                    }
                }
            }

            // The fully qualified name resolves to the top-level AnimatedVisibility rather than
            // the ColumnScope extension the enclosing Column would otherwise supply. While
            // isLoading is true, it fades and scales in a translucent layer over the whole Box.
            androidx.compose.animation.AnimatedVisibility(
                visible = state.isLoading,
                modifier = Modifier
                    .fillMaxSize()
                    .background(OzonTheme.colors.ozWhiteOverlay2)
                    .composed {
                        // Swallows clicks without a ripple so the content underneath can't be touched
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = {}
                        )
                    },
                enter = fadeIn() + scaleIn(),
                exit = fadeOut() + scaleOut(),
            ) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator()
                }
            }
        }
    }

    // Picks the head of the queue, so only one message is shown at a time. CancelMessage text
    // falls back to an empty string when null, and InternetErrorMessage text is resolved from its
    // string resource.
    remember(state.sideEffect) { state.sideEffect.firstOrNull() }?.let { sideEffect ->
        val message = when (sideEffect) {
            is ProductDetailEditPriceMessage.CancelMessage -> sideEffect.message.orEmpty()
            is ProductDetailEditPriceMessage.InternetErrorMessage -> stringResource(sideEffect.messageRes)
        }
        // Keyed by the message uuid so each message gets its own container. onDismiss removes that
        // exact message from the shared list.
        SwipeableBradeLinContainer(
            key = sideEffect.uuid,
            modifier = Modifier.padding(8.dp),
            onDismiss = {
                state.sideEffect.remove(sideEffect)
            },
        ) {
            Text(text = message)
        }
    }
}
