/*
 * Renders the dashboard screen from one view state and sends every user action back through a
 * single callback. A toolbar with a settings button sits above a pull-to-refresh area that holds
 * the scrollable dashboard content. A disclaimer driven by the state's side effects is layered
 * over both. The refresh indicator follows isRefreshing on each recomposition, and pulling is
 * turned off while isLoading is true.
 */
package ru.renlero.seller.dashboard.master.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.google.accompanist.swiperefresh.rememberSwipeRefreshState

import ru.renlero.seller.dashboard.master.presentation.widgets.DashboardDisclaimer
import ru.renlero.seller.dashboard.master.presentation.widgets.DashboardScrollableContent
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.common.SwipeRefreshWidget
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.navigation_bar.NavigationBar

@Composable
fun DashboardScreen(
    viewState: DashboardViewState,
    onAction: (DashboardEvent) -> Unit
) {
    Box {
        Column(
            modifier = Modifier
                .semantics { testTag = "dashboard_screen" }
        ) {
            // The settings click handler is remembered with onAction as its key, so IconButton
            // gets the same lambda across recompositions until the callback changes; a tap emits
            // DashboardEvent.OnSettingsOpened.
            NavigationBar(
                modifier = Modifier.testTag("dashboard_screen_toolbar"),
                title = stringResource(R.string.home_dashboard_menu_item),
                actions = {
                    val onRetry = remember(onAction) { { onAction(DashboardEvent.OnSettingsOpened) } }
                    IconButton(
                        modifier = Modifier
                            .testTag("widget_settings_button")
                            .size(48.dp),
                        onClick = onRetry
                    ) {
                        ComposableSingletonsDashboardsScreenKt.settingsIcon()
                    }
                }
            )

            // This one state object goes both to the swipe widget and to the scrollable content,
            // so both see the same refreshing status.
            val refreshState = rememberSwipeRefreshState(isRefreshing = viewState.isRefreshing)

            // While isLoading is true, swiping is disabled, so a pull during loading sends no
            // OnRefreshRequested; an ongoing refresh still shows because isRefreshing is passed
            // separately.
            SwipeRefreshWidget(
                modifier = Modifier
                    .background(color = OzonTheme.colors.ozBgPrimary)
                    .fillMaxSize(),
                isRefreshing = viewState.isRefreshing,
                swipeEnabled = !viewState.isLoading,
                onRefresh = { onAction(DashboardEvent.OnRefreshRequested) },
                state = refreshState
            ) {
                DashboardScrollableContent(
                    state = viewState,
                    onAction = onAction,
                    pullRefreshState = refreshState,
                    isNewHitchTrackingEnabled = viewState.isNewHitchTrackingEnabled,
                )
            }
        }

        // Drawn above the column content inside the same box
        DashboardDisclaimer(sideEffects = viewState.sideEffects, onAction = onAction)
    }
}

@Preview
@Composable
private fun DashboardScreenPreview() {
    OzonTheme {
        // The preview uses a default-built state and a no-op callback, so taps in it do nothing.
        DashboardScreen(viewState = DashboardViewState(), onAction = {})
    }
}
