/*
 * Renders the dashboard: a column holding a toolbar with a settings button and a pull-to-refresh
 * area that wraps the scrollable widget content, with the disclaimer banners placed after the
 * column in the same Box. Every user interaction, including settings taps, refreshes and anything
 * raised by the content or disclaimer, is passed up as a DashboardAction through the single
 * onAction callback. The refresh and loading flags of viewState decide both the spinner and
 * whether pulling is allowed.
 */
package ru.renlero.seller_app.dashboard.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.common.SwipeRefreshWidget
import ru.renlero.seller_app.dashboard.master.presentation.DashboardAction
import ru.renlero.seller_app.dashboard.master.presentation.DashboardContentParams
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.navigation_bar.NavigationBar

@Composable
fun DashboardScreen(
    viewState: DashboardContentParams,
    onAction: (DashboardAction) -> Unit,
) {
    // Box stacks its children, so the disclaimer declared after the column is drawn above the
    // dashboard content rather than below it.
    Box(modifier = Modifier) {
        Column(
            modifier = Modifier
                .semantics {
                    // Semantic test tags here and on the toolbar and settings button give UI tests
                    // stable handles that do not depend on localized text.
                    testTag = "dashboard_screen"
                },
        ) {
            NavigationBar(
                modifier = Modifier.testTag("dashboard_screen_toolbar"),
                title = stringResource(id = R.string.home_dashboard_menu_item),
                actionContent = {
                    IconButton(
                        modifier = Modifier
                            .testTag("widget_settings_button")
                            .size(48.dp),
                        onClick = { onAction(DashboardAction.SettingsClickAction) },
                    ) {
                        Icon(
                            imageVector = Icons.Filled.Settings,
                            contentDescription = null,
                        )
                    }
                },
            )
            // One remembered state object, kept in step with viewState.isRefreshing on each
            // recomposition, is handed to both the refresh widget and the scrollable content so
            // they read the same refresh state.
            val swipeRefreshState =
                rememberSwipeRefreshState(isRefreshing = viewState.isRefreshing)
            // Pulling is disabled while isLoading is true, so a refresh cannot be started during
            // the initial load; onRefresh only emits RefreshAction.
            SwipeRefreshWidget(
                modifier = Modifier
                    .background(OzonTheme.colors.ozBgPrimary)
                    .fillMaxSize(),
                isRefreshing = viewState.isRefreshing,
                isStateSwipeable = !viewState.isLoading,
                onRefresh = { onAction(DashboardAction.RefreshAction) },
                state = swipeRefreshState,
                content = {
                    DashboardScrollableContent(
                        viewState = viewState,
                        onAction = onAction,
                        state = swipeRefreshState,
                        widgets = viewState.showWidgets
                    )
                }
            )
        }
        DashboardDisclaimer(banners = viewState.infoBanners, onAction = onAction)
    }
}

@Preview
@Composable
fun DashboardScreenPreview() {
    OzonTheme {
    }
}
