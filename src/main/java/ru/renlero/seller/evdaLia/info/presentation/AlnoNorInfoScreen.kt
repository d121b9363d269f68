/*
 * Draws a screen that is driven entirely by a view state and reports every user action back as an
 * event through one callback, holding no state of its own. A navigation bar shows the state's
 * name, and below it a pull-to-refresh area picks one of four bodies from the screen state: a
 * shimmer, a general error, a no-connection error, or the content. A snackbar is laid over the
 * whole screen. Loading, error and dismissal are all handled by whoever receives the events.
 */
package ru.renlero.seller.evdaLia.info.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller.evdaLia.common.presentation.widgets.SwipeableSnackbar
import ru.renlero.seller.evdaLia.info.presentation.widgets.AlnoNorInfoShimmer
import ru.renlero.seller.evdaLia.info.presentation.widgets.AlnoNorInfoContent
import ru.renlero.seller.evdaLia.presentation.screens.common.ErrorMessageGeneral
import ru.renlero.seller.evdaLia.presentation.screens.common.ErrorMessageNoConnection
import ru.renlero.seller_app.core.ui.compose.widget.common.SwipeRefreshWidget
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.navigation_bar.NavigationBarWithOptionalIcon

@Composable
@Suppress("LongMethod")
fun AlnoNorInfoScreen(
    viewState: AlnoNorInfoViewState,
    onAction: (AlnoNorInfoEvent) -> Unit
) {
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        Column {
            NavigationBarWithOptionalIcon(
                title = viewState.name,
                onBackPressed = { onAction(AlnoNorInfoEvent.BackClickedEvent) }
            )
            // isRefreshing is fixed at false, so the widget never shows its own spinner. A pull
            // only sends ReloadClickedEvent, and pulling is disabled while viewState.isLoading is
            // true.
            SwipeRefreshWidget(
                modifier = Modifier.fillMaxSize(),
                isRefreshing = false,
                onRefresh = { onAction(AlnoNorInfoEvent.ReloadClickedEvent) },
                swipeEnabled = !viewState.isLoading
            ) {
                // Every state not listed here, including CONTENT_LOADING_OVERLAY, falls through to
                // the content branch below.
                when (viewState.screenState) {
                    AlnoNorInfoViewState.ScreenState.LOADING_SHIMMER -> {
                        AlnoNorInfoShimmer()
                    }
                    AlnoNorInfoViewState.ScreenState.GENERAL_ERROR -> {
                        ErrorMessageGeneral { onAction(AlnoNorInfoEvent.ReloadClickedEvent) }
                    }
                    AlnoNorInfoViewState.ScreenState.ERROR_NO_CONNECTION -> {
                        ErrorMessageNoConnection { onAction(AlnoNorInfoEvent.ReloadClickedEvent) }
                    }
                    else -> {
                        // This Box stacks its children, so the overlay drawn second covers the
                        // content drawn first.
                        Box(
                            contentAlignment = Alignment.TopStart
                        ) {
                            // When info is null, this branch shows nothing beyond the overlay
                            // check. A single canBeEdited flag enables both the start date and the
                            // budget fields.
                            viewState.info?.let {
                                AlnoNorInfoContent(
                                    info = it,
                                    isStartDateEnabled = viewState.canBeEdited,
                                    isBudgetEnabled = viewState.canBeEdited,
                                    onAction = onAction
                                )
                            }
                            // The overlay keeps the current content visible but dimmed underneath
                            // a progress spinner.
                            if (viewState.screenState == AlnoNorInfoViewState.ScreenState.CONTENT_LOADING_OVERLAY) {
                                LoadingOverlay()
                            }
                        }
                    }
                }
            }
        }
        // Placed after the Column in the outer Box, so it draws above the bar and the body.
        // Dismissing it sends CloseClickedEvent.
        SwipeableSnackbar(
            snackbar = viewState.snackbar,
            onDismiss = { onAction.invoke(AlnoNorInfoEvent.CloseClickedEvent) }
        )
    }
}

@Composable
fun LoadingOverlay() {
    // Fills the whole area with a translucent theme colour and centres a 24 dp spinner in it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(OzonTheme.colors.ozWhiteOverlay2),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(24.dp),
            color = OzonTheme.colors.ozTextAction
        )
    }
}

@Preview
@Composable
private fun AlnoNorInfoScreenPreview() {
    OzonTheme {
        // Renders the screen with a default-constructed view state and an action callback that
        // ignores every event.
        AlnoNorInfoScreen(
            viewState = AlnoNorInfoViewState(),
            onAction = {}
        )
    }
}
