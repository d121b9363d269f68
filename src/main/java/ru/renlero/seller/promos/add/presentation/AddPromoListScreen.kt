/*
 * Renders the add-promo product list screen from a single view state and sends every user
 * interaction back through one action callback. The Scaffold's body is chosen from an ordered
 * chain of loading, error, no-internet, empty-search and content states. The top and bottom bars
 * receive the same state and callback. A dimming overlay and a side-effect disclaimer are emitted
 * after the Scaffold. The disclaimer reads the state's side-effect list and removes each entry
 * when it is dismissed.
 */
package ru.renlero.seller.promos.add.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.promo.ProductsActivationSideEffect

import ru.renlero.seller.promos.add.presentation.widgets.AddPromoListScreenTopBar
import ru.renlero.seller.promos.add.presentation.widgets.AddPromoListSelectedCandidatesBar
import ru.renlero.seller.promos.add.presentation.widgets.AddPromoScrollableContent
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.ErrorMessageWithAction
import ru.renlero.seller_app.core.ui.compose.widget.SwipeableBradeLinContainer
import ru.renlero.seller_app.core.ui.compose.widget.common.Progress
import ru.renlero.seller_app.core.ui.compose.widget.promos.PromoProductsShimmer
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.DisclaimerType
import ru.renlero.uikit.widgets.OldDisclaimerContent

/**
 * Stateless apart from one thing: the disclaimer below removes dismissed entries from
 * state.sideEffects. Everything else is read from state and reported through onAction.
 */
@Composable
internal fun AddPromoListScreen(state: AddPromoListViewState, onAction: (AddPromoListAction) -> Unit) {
    Scaffold(
        modifier = Modifier.fillMaxSize().windowInsetsPadding(WindowInsets.navigationBars),
        topBar = { AddPromoListScreenTopBar(state, onAction) },
        bottomBar = {
            if (state.successItems.isNotEmpty() && state.selectedItemsIds.isNotEmpty() &&
                !state.isLoading && !state.isError && !state.isNoInternetError
            ) {
                // Shown only when there are loaded items and a non-empty selection, and none of
                // the loading, error or no-internet flags is set.
                AddPromoListSelectedCandidatesBar(state, onAction)
            }
        },
        backgroundColor = OzonTheme.colors.ozBgSecondary
    ) { paddingValues ->
        when {
            // Branches are checked in order. Loading wins over both error flags, and both error
            // flags win over the empty-search stub.
            state.isLoading -> PromoProductsShimmer(5)
            state.isError -> {
                ErrorMessageWithAction(
                    title = R.string.error_load_data,
                    iconRes = R.drawable.errors,
                    imageDescription = R.string.error_check_connection_and_refresh,
                    actionTitle = R.string.error_refresh_label
                ) {
                    // The refresh button dispatches OnSaveClicked. The no-internet branch below
                    // sends the same action.
                    onAction(AddPromoListAction.OnSaveClicked)
                }
            }

            // Uses the same icon and refresh label as the branch above, with network-specific
            // title and text strings.
            state.isNoInternetError -> {
                ErrorMessageWithAction(
                    title = R.string.promos_network_error_title,
                    iconRes = R.drawable.errors,
                    imageDescription = R.string.promos_network_error_text,
                    actionTitle = R.string.error_refresh_label
                ) {
                    onAction(AddPromoListAction.OnSaveClicked)
                }
            }

            // The empty-search stub needs both conditions. An empty list with a blank query falls
            // through to the content branch instead.
            state.paginationState.items.isEmpty() && state.search.isNotEmpty() -> {
                ErrorMessageWithAction(
                    modifier =
                        Modifier.padding(
                            start = 42.dp,
                            top = 32.dp,
                            end = 42.dp
                        ),
                    title = R.string.promos_products_title_empty_stub,
                    iconRes = R.drawable.ic_empty_search,
                    imageDescription = R.string.promos_products_text_empty_stub
                )
            }

            else -> {
                // Read into a local so the null check can smart-cast. While the parameters are
                // null the body stays blank.
                val candidatesParameters = state.promoCandidatesParameters
                if (candidatesParameters != null) {
                    AddPromoScrollableContent(
                        state = state,
                        candidatesParameters = candidatesParameters,
                        paddings = paddingValues,
                        onAction = onAction
                    )
                }
            }
        }
    }

    // Emitted after the Scaffold, so in a stacking parent it covers the whole screen, bars
    // included.
    if (state.isParandjaLoading) {
        // Overlay that swallows taps on the content underneath while loading
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(OzonTheme.colors.ozParandja)
                .clickable(true) {}
        ) {
            Progress()
        }
    }

    // Only the head of the side-effect list is shown at a time.
    ProductsAddedDisclaimer(state.sideEffects)
}

/**
 * Treats the side-effect list as a queue. It displays only the first entry, and dismissing it
 * removes that entry from the observable list, so recomposition shows the next one. When the list
 * is empty, nothing is emitted.
 */
@Composable
private fun ProductsAddedDisclaimer(sideEffects: SnapshotStateList<ProductsActivationSideEffect>) {
    val sideEffect = sideEffects.firstOrNull()

    if (sideEffect != null) {
        val modifier = Modifier.padding(horizontal = 8.dp)
        // Each effect passes its own uuid as the key. onDismiss removes this effect from the list.
        SwipeableBradeLinContainer(
            key = sideEffect.uuid,
            modifier,
            onDismiss = { sideEffects.remove(sideEffect) }
        ) {
            val type = sideEffect.type
            val activationResponse = sideEffect.activationResponse
            // The success text needs both a POSITIVE type and a non-null response. For example, 3
            // accepted product ids and 2 rejected pass the arguments 3 and 5. Any other case,
            // including a positive effect with no response, shows the generic add-error string.
            val text = when {
                type == DisclaimerType.POSITIVE && activationResponse != null ->
                    stringResource(
                        R.string.promos_add_candidate_products_added,
                        activationResponse.productIds.size,
                        activationResponse.productIds.size + activationResponse.rejected.size
                    )

                else -> stringResource(R.string.promos_add_candidate_product_add_error)
            }

            OldDisclaimerContent(
                type = type,
                iconRes = when {
                    // The icon depends only on the rejected list, not on the type. A null response
                    // or an empty rejected list gets the confirmed icon, and any rejection gets
                    // the exclamation icon.
                    sideEffect.activationResponse?.rejected.isNullOrEmpty() -> R.drawable.ic_m_confirmed
                    else -> R.drawable.ic_m_exclamation
                },
                iconColor = OzonTheme.colors.ozTextPrimaryNegative,
                text = text,
                backgroundColor = OzonTheme.colors.ozBgNotification,
                textColor = OzonTheme.colors.ozTextPrimaryNegative
            )
        }
    }
}
