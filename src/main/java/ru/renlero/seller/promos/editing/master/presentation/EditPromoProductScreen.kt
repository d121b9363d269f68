/*
 * Renders the promo product editing screen from an EditPromoProductViewState and passes user
 * interactions back through onAction as EditPromoProductAction values. EditPromoProductScreen
 * layers several parts in a Box: a column with a navigation bar and then a progress indicator, one
 * of two error screens or the product form, followed by a bottom save bar, a fading loading
 * overlay and EditPromoProductDisclaimer. The disclaimer reads the state's sideEffects snapshot
 * list and removes an entry when it is swiped away, so the screen and whoever fills that list
 * share it as a queue.
 */
package ru.renlero.seller.promos.editing.master.presentation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller.promos.editing.master.presentation.widgets.PromoProductContent
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.ErrorMessageWithAction
import ru.renlero.seller_app.core.ui.compose.widget.SwipeableBradeLinContainer
import ru.renlero.seller_app.core.ui.compose.widget.common.Progress
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonL
import ru.renlero.uikit.widgets.DisclaimerType
import ru.renlero.uikit.widgets.OldDisclaimerContent
import ru.renlero.uikit.widgets.navigation_bar.NavigationBarInterface

/**
 * Shows a swipeable banner for the head of the side-effect queue. Dismissing removes that entry
 * from the snapshot list, which triggers recomposition and reveals the next one; with two queued
 * errors, the second appears once the first is swiped away.
 */
@Composable
fun EditPromoProductDisclaimer(sideEffects: SnapshotStateList<EditPromoProductSideEffect>) {
    // Only the first pending side effect is shown at a time
    val currentSideEffects = sideEffects.firstOrNull()
    // On an empty list firstOrNull yields null and nothing is drawn.
    currentSideEffects?.let { sideEffect ->
        SwipeableBradeLinContainer(
            key = sideEffect.uuid,
            modifier = Modifier
                .padding(horizontal = 8.dp),
            onDismiss = {
                sideEffects.remove(sideEffect)
            },
        ) {
            // The when covers the four side-effect types. Only ShowError supplies its own text,
            // the others map to fixed string resources, and NoOp maps to the save-success string.
            val message = when (sideEffect) {
                is EditPromoProductSideEffect.ShowError -> sideEffect.reason
                is EditPromoProductSideEffect.ShowUnknownError -> stringResource(R.string.promos_product_editing_save_network_error)
                is EditPromoProductSideEffect.ProductDeleted -> stringResource(R.string.promos_product_editing_delete_error)
                is EditPromoProductSideEffect.NoOp -> stringResource(R.string.promos_product_editing_save_success)
            }

            // Every message, the success text included, uses the EDIT_PRODUCT_ERROR disclaimer
            // type and the info icon.
            OldDisclaimerContent(
                modifier = Modifier.padding(16.dp),
                type = DisclaimerType.EDIT_PRODUCT_ERROR,
                iconRes = ru.renlero.seller_app.R.drawable.ic_m_info,
                text = message
            )
        }
    }
}

/**
 * Keeps no state of its own apart from the form's scroll state; everything shown comes from state.
 */
@Composable
fun EditPromoProductScreen(
    state: EditPromoProductViewState,
    onAction: (EditPromoProductAction) -> Unit,
) {
    // Read into a local so the null checks below smart-cast it for PromoProductContent and the
    // save bar.
    val promoProduct = state.product

    // Later Box children draw on top, so the order of the column, save bar, overlay and disclaimer
    // sets their stacking.
    Box(
        modifier = Modifier
            .fillMaxSize(),
    ) {
        Column {
            // Both onBack and the close icon send OnRetryClicked.
            NavigationBarInterface(
                title = stringResource(R.string.promos_product_editing_title),
                onBack = { onAction(EditPromoProductAction.OnRetryClicked) },
                // The close icon leaves the screen (the view model asks first when something changed).
                navigationIcon = {
                    IconButton(
                        onClick = { onAction(EditPromoProductAction.OnRetryClicked) },
                        modifier = Modifier.size(48.dp),
                    ) {
                        Icon(
                            painter = painterResource(id = ru.renlero.seller_app.R.drawable.close_2),
                            contentDescription = stringResource(R.string.promos_product_editing_close),
                        )
                    }
                },
            )

            // Branches are tested in order, so initial loading wins over the error flags and the
            // error flags win over a loaded product; if none matches, only the navigation bar is
            // shown.
            when {
                state.isInitialLoading -> {
                    Progress()
                }

                state.isInitialError -> {
                    // Its refresh button sends OnDeleteClicked.
                    ErrorMessageWithAction(
                        title = ru.renlero.seller_app.R.string.error_load_data,
                        description = R.string.promos_network_error_text,
                        iconId = ru.renlero.seller_app.R.drawable.errors2,
                        actionLabel = R.string.error_refresh_label,
                        onActionClick = { onAction(EditPromoProductAction.OnDeleteClicked) },
                    )
                }

                // Same layout and action as the generic error, but with the network error title.
                state.isInitialNoInternetError -> {
                    ErrorMessageWithAction(
                        title = ru.renlero.seller_app.R.string.promos_network_error_title,
                        description = R.string.promos_network_error_text,
                        iconId = ru.renlero.seller_app.R.drawable.errors2,
                        actionLabel = R.string.error_refresh_label,
                        onActionClick = { onAction(EditPromoProductAction.OnDeleteClicked) },
                    )
                }

                promoProduct != null -> {
                    // weight(1f) gives the form the column height left under the bar, and
                    // verticalScroll lets it scroll inside that space; the save bar is drawn over
                    // its bottom edge.
                    PromoProductContent(
                        modifier = Modifier
                            .verticalScroll(rememberScrollState())
                            .weight(1f),
                        product = promoProduct,
                        newPercent = state.newPercentText,
                        newPrice = state.newPriceText,
                        newQuantity = state.newQuantityText,
                        // The state's isPriceInvalid checks the percent text, isPercentInvalid the price text.
                        isPercentError = state.isPriceInvalid,
                        isPriceError = state.isPercentInvalid,
                        isQuantityError = state.isQuantityInvalid,
                        onAction = onAction,
                    )
                }
            }
        }

        // The save bar appears only when a product exists and isInitialError is false; neither the
        // no-internet flag nor isLoading hides it.
        if (promoProduct != null && !state.isInitialError) {
            Surface(
                modifier = Modifier.align(Alignment.BottomCenter),
                color = OzonTheme.colors.ozBgSecondary,
                elevation = 16.dp,
            ) {
                // The canSave check in onClick repeats the enabled flag, so a disabled button
                // sends nothing.
                AppButtonL(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    text = stringResource(R.string.promos_product_editing_save),
                    enabled = state.canSave,
                    backgroundColor = OzonTheme.colors.ozAccentPrimary,
                    contentColor = OzonTheme.colors.ozTextPrimaryNegative,
                    onClick = {
                        if (state.canSave) {
                            // Saving is reported as OnCloseClicked.
                            onAction(EditPromoProductAction.OnCloseClicked)
                        }
                    },
                )
            }
        }

        // A separate progress overlay, shown over the loaded content while isLoading is true,
        // independent of the initial loading branch.
        AnimatedVisibility(
            visible = state.isLoading,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            Progress()
        }

        // Placed last so the banner stays above the save bar and the loading overlay.
        EditPromoProductDisclaimer(state.sideEffects)
    }
}
