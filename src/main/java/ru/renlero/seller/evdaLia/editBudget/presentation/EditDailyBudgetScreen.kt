/*
 * Renders the daily-budget edit screen from an EditDailyBudgetViewState and sends every user
 * interaction back through onAction as an EditDailyBudgetAction, keeping no state of its own. A
 * navigation bar with a back action sits above a body chosen by state.screenState: a shimmer, one
 * of two error screens, or the editable content. Both error screens share one retry callback, and
 * a snackbar layer covers every state. Three previews render the screen in its default,
 * general-error and loading states.
 */
package ru.renlero.seller.evdaLia.editBudget.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.seller.evdaLia.common.presentation.widgets.SwipeableSnackbar
import ru.renlero.seller.evdaLia.editBudget.presentation.widgets.EditDailyBudgetContent
import ru.renlero.seller.evdaLia.editBudget.presentation.widgets.EditDailyBudgetLoader
import ru.renlero.seller.evdaLia.editBudget.presentation.widgets.EditDailyBudgetShimmer
import ru.renlero.seller.evdaLia.presentation.screens.common.ErrorMessageGeneral
import ru.renlero.seller.evdaLia.presentation.screens.common.ErrorMessageNoConnection
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.navigation_bar.NavigationBarWithBackIcon

@Composable
internal fun EditDailyBudgetScreen(
    state: EditDailyBudgetViewState,
    onAction: (EditDailyBudgetAction) -> Unit
) {
    Box(modifier = Modifier) {
        Column(modifier = Modifier.fillMaxSize()) {
            // The subtitle is the campaign title, or an empty string while campaignInfo is null,
            // so the bar renders in every state.
            NavigationBarWithBackIcon(
                title = stringResource(R.string.adv_campaigns_company_budget_change_title),
                subtitle = state.campaignInfo?.title ?: "",
                onArrowBackClick = {
                    onAction(EditDailyBudgetAction.OnBackClick)
                }
            )
            // Both error screens share this lambda, so their retry buttons dispatch OnSaveClick.
            // This screen has no separate reload action.
            val onRefresh = {
                onAction(EditDailyBudgetAction.OnSaveClick)
            }
            // The else branch covers LOADING and any other ScreenState value, so the content stays
            // visible during a request. A new enum value that needs its own layout needs its own
            // branch here.
            when (state.screenState) {
                EditDailyBudgetViewState.ScreenState.SHIMMER_LOADING -> {
                    EditDailyBudgetShimmer()
                }

                EditDailyBudgetViewState.ScreenState.GENERAL_ERROR -> {
                    ErrorMessageGeneral(
                        onRefreshClick = onRefresh
                    )
                }

                EditDailyBudgetViewState.ScreenState.CONNECTION_ERROR -> {
                    ErrorMessageNoConnection(
                        onRefreshClick = onRefresh
                    )
                }

                else -> {
                    // The loader is drawn over the content while a request is running
                    Box(modifier = Modifier) {
                        EditDailyBudgetContent(state, onAction)
                        if (state.screenState == EditDailyBudgetViewState.ScreenState.LOADING) {
                            EditDailyBudgetLoader()
                        }
                    }
                }
            }
        }
        // Placed after the Column in the outer Box, so the snackbar is drawn on top of every
        // screen state, including the error screens. Its dismissal is forwarded as OnLoaded.
        SwipeableSnackbar(
            snackbar = state.snackbar,
            onDismiss = { onAction(EditDailyBudgetAction.OnLoaded) }
        )
    }
}

/**
 * Each preview wraps the screen in the app theme and passes a no-op onAction, so clicks in a
 * preview do nothing.
 */
@Preview
@Composable
private fun EditDailyBudgetScreenContentPreview() {
    OzonTheme {
        EditDailyBudgetScreen(
            state = EditDailyBudgetViewState(),
            onAction = {}
        )
    }
}

@Preview
@Composable
private fun EditDailyBudgetScreenErrorPreview() {
    OzonTheme {
        EditDailyBudgetScreen(
            state = EditDailyBudgetViewState(screenState = EditDailyBudgetViewState.ScreenState.GENERAL_ERROR),
            onAction = {}
        )
    }
}

@Preview
@Composable
private fun EditDailyBudgetScreenLoadingPreview() {
    OzonTheme {
        // LOADING falls into the else branch, so this preview shows the content with the loader
        // over it.
        EditDailyBudgetScreen(
            state = EditDailyBudgetViewState(screenState = EditDailyBudgetViewState.ScreenState.LOADING),
            onAction = {}
        )
    }
}
