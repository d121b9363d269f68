/*
 * Lays out the product detail screen: the nav bar on top, one body chosen from the view state
 * below it, and popup notifications drawn from the state's side-effect collection. Every user
 * input leaves through the single onAction callback. Popups are the exception on dismissal,
 * because swiping one away removes it directly from viewState.sideEffects. That collection is
 * therefore mutable state shared between this screen and whatever code adds popups to it.
 */
package ru.renlero.seller.products.detail.productDetail.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.productdetail.model.ProductDetailPopup
import ru.renlero.seller.products.detail.productDetail.presentation.ProductDetailAction
import ru.renlero.seller.products.detail.productDetail.presentation.ProductDetailViewState
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.utils.sideEffectQueue
import ru.renlero.seller_app.core.ui.compose.widget.ErrorMessageWithAction
import ru.renlero.seller_app.core.ui.compose.widget.SwipeableBradeLinContainer
import ru.renlero.seller_app.core.ui.compose.widget.common.Progress
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.NotificationButtonState
import ru.renlero.uikit.widgets.NotificationWithActions

@Composable
fun ProductDetailScreen(
    viewState: ProductDetailViewState,
    onAction: (ProductDetailAction) -> Unit
) {
    Column(
        modifier = Modifier
            .background(color = OzonTheme.colors.ozBgSecondary, shape = RectangleShape)
            .testTag("products_detail_screen"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The nav bar is drawn in every state, so back navigation stays available during loading
        // and after an error.
        ProductDetailNavBar(viewState = viewState, onAction = onAction)

        // Branch order matters: if isError and isLoading are both true, the error view wins and
        // the spinner is not shown.
        when {
            viewState.isError -> {
                // The retry button only sends RefreshClick, and reloading is left to whatever
                // handles the action.
                ErrorMessageWithAction(
                    titleRes = R.string.error_load_data,
                    buttonText = R.string.error_refresh_label,
                    image = R.drawable.errors,
                    onButtonClick = {
                        onAction(ProductDetailAction.RefreshClick)
                    },
                    captionRes = R.string.error_check_connection_and_refresh
                )
            }

            viewState.isLoading -> {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                    Progress()
                }
            }
            else -> {
                // Reached only when both flags are false, and the whole state is passed on
                // together with the callback.
                ProductDetailScrollableContent(viewState, onAction)
            }
        }
    }

    // Dismissing a popup removes it from viewState.sideEffects from inside the UI rather than
    // through an action, so the view state must hand over a collection that allows removal.
    sideEffectQueue(collection = viewState.sideEffects, type = ProductDetailPopup::class) { popup ->
        SwipeableBradeLinContainer(
            popup.uuid,
            modifier = Modifier.padding(horizontal = 8.dp),
            onDismiss = { viewState.sideEffects.remove(popup) }
        ) {
            // Each button pairs a string resource id with its action, which is passed on
            // unchanged; onAction is forwarded so button presses reach the same handler as the
            // rest of the screen.
            NotificationWithActions(
                icon = popup.iconRes,
                color = OzonTheme.colors.ozTextPrimaryNegative,
                text = popup.message.asString(),
                actions = popup.buttons.map {
                    // stringResource is composable, so button labels are resolved during
                    // composition from each button's textId.
                    NotificationButtonState(
                        text = stringResource(id = it.textId),
                        action = it.action
                    )
                },
                onAction = onAction
            )
        }
    }
}
