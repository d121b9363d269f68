/*
 * Renders the campaign list screen as a stateless composable. It reads everything from an
 * EvdaLiaListViewState and reports each user interaction upward as an EvdaLiaListEvent through
 * onAction, so whoever owns the state decides what changes. A navigation bar sits on top. Below
 * it, the state picks one of four bodies: a shimmer placeholder, a server error message, a
 * no-internet message, or the campaign list. A swipeable snackbar, driven by the state's snackbar
 * value, is layered over the whole column.
 */
package ru.renlero.seller.evdaLia.campaignsList.master.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.renlero.seller.evdaLia.campaignsList.master.presentation.widgets.EvdaLiaList
import ru.renlero.seller.evdaLia.campaignsList.master.presentation.widgets.EvdaLiaShimmer
import ru.renlero.seller.evdaLia.common.presentation.widgets.SwipeableSnackbar
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.ErrorMessageWithAction
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.navigation_bar.NavigationBarWithOptionalIcon

@Composable
private fun EvdaLiaListScreenPreview() {
    OzonTheme {
        EvdaLiaListScreen(CampaignsListPreviewData.sampleState) {}
    }
}

@Composable
fun EvdaLiaListScreen(
    viewState: EvdaLiaListViewState,
    onAction: (EvdaLiaListEvent) -> Unit,
) {
    // The Box stacks its children, so the snackbar declared after the column is drawn on top of
    // the navigation bar and content rather than pushing them down.
    Box {
        Column(modifier = Modifier.fillMaxSize()) {
            NavigationBarWithOptionalIcon(
                title = stringResource(R.string.adv_campaigns_title),
                onClick = { onAction(EvdaLiaListEvent.OnFilterClick) },
                icon = {
                    IconButton(
                        modifier = Modifier.size(48.dp),
                        onClick = { onAction(EvdaLiaListEvent.OnBackClick) },
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_m_core_info),
                            contentDescription = null,
                            tint = OzonTheme.colors.ozTextPrimary,
                        )
                    }
                },
            )
            // Content area below the navigation bar
            Column(modifier = Modifier.background(OzonTheme.colors.ozBgSecondary)) {
                // Branch order sets priority. A full load shows the shimmer even if an error flag
                // is set. If isError and isNoInternetError are both true, the server error message
                // wins. SearchLoading and None both fall through to the list, which receives the
                // whole state.
                when {
                    viewState.loadingMode == LoadingMode.FullLoading -> EvdaLiaShimmer()

                    // Both error views offer a retry that sends OnScreenOpened, the same event as
                    // first opening the screen, rather than a separate retry event.
                    viewState.isError ->
                        ErrorMessageWithAction(
                            imageRes = R.drawable.errors2,
                            title = R.string.error_reload_failed_message,
                            description = R.string.error_reload_failed_description,
                            actionLabel = R.string.error_refresh_label,
                            onActionClick = { onAction(EvdaLiaListEvent.OnScreenOpened) },
                        )

                    viewState.isNoInternetError ->
                        ErrorMessageWithAction(
                            imageRes = R.drawable.errors_wi_fi,
                            title = R.string.error_no_internet_title,
                            description = R.string.error_no_internet_description,
                            actionLabel = R.string.error_refresh_label,
                            onActionClick = { onAction(EvdaLiaListEvent.OnScreenOpened) },
                        )

                    else -> EvdaLiaList(viewState, onAction)
                }
            }
        }
        // Tapping or swiping the snackbar away sends OnErrorDismissed. Hiding it depends on the
        // owner updating viewState.snackbar.
        SwipeableSnackbar(
            snackbar = viewState.snackbar,
            onDismiss = { onAction(EvdaLiaListEvent.OnErrorDismissed) },
        )
    }
}
