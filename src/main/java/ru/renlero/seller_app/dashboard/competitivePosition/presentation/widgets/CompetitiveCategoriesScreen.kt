/*
 * Renders the competitive categories screen from a CompetitiveCategoriesState and sends every user
 * gesture upward through the single onAction callback instead of changing state itself. A
 * navigation bar sits on top. Below it, one of four bodies is chosen from the state flags. An
 * apply button is laid over the bottom when the selection has changed. The screen keeps no state
 * of its own, so the caller must recompose it with a new state after handling each action.
 */
package ru.renlero.seller_app.dashboard.competitivePosition.presentation.widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.ErrorMessage
import ru.renlero.seller_app.dashboard.competitivePosition.presentation.CompetitiveCategoriesAction
import ru.renlero.seller_app.dashboard.competitivePosition.presentation.CompetitiveCategoriesState
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonL
import ru.renlero.uikit.widgets.navigation_bar.NavigationBarInterface

@Composable
fun CompetitiveCategoriesScreen(
    state: CompetitiveCategoriesState,
    onAction: (CompetitiveCategoriesAction) -> Unit,
) {
    // The outer Box lets the apply button float over the column rather than pushing the content
    // down.
    Box(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize()) {
            NavigationBarInterface(
                title = stringResource(R.string.dashboard_competitive_position_categories_title),
                onBack = { onAction(CompetitiveCategoriesAction.Back) },
            )

            Spacer(modifier = Modifier.height(16.dp))

            // The branch order sets precedence: if isLoading and isError are both true, only the
            // shimmer shows, and isNoConnection is checked only when neither of those is set.
            when {
                state.isLoading -> CompetitiveCategoriesShimmer()
                // Both error bodies send the same Retry action and share icon, description and
                // button text; only the title resource differs.
                state.isError -> ErrorMessage(
                    title = R.string.error_load_data,
                    iconRes = R.drawable.errors2,
                    description = R.string.error_check_connection_and_refresh,
                    buttonText = R.string.error_refresh_label,
                    onErrorAction = { onAction(CompetitiveCategoriesAction.Retry) },
                )
                state.isNoConnection -> ErrorMessage(
                    title = R.string.error_no_connection_title,
                    iconRes = R.drawable.errors2,
                    description = R.string.error_check_connection_and_refresh,
                    buttonText = R.string.error_refresh_label,
                    onErrorAction = { onAction(CompetitiveCategoriesAction.Retry) },
                )
                else -> CompetitiveCategoryContent(
                    state = state,
                    onAction = onAction,
                )
            }
        }

        // The apply button is shown only when the selection differs from the initial one
        if (state.selectedCategories != state.initialSelectedCategories && !state.isLoading && !state.isError) {
            // Aligned to BottomCenter inside the Box, the button covers the bottom of the content,
            // with 16dp side margins and a 20dp bottom margin.
            AppButtonL(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, bottom = 20.dp)
                    .align(Alignment.BottomCenter),
                text = stringResource(R.string.dashboard_competitive_position_categories_apply),
                onClick = { onAction(CompetitiveCategoriesAction.Confirm) },
            )
        }
    }
}

/**
 * Renders with a default-constructed state and a no-op callback, so taps on the back or apply
 * controls do nothing here.
 */
@Composable
private fun CompetitiveCategoriesScreenPreview() {
    OzonTheme {
        CompetitiveCategoriesScreen(
            state = CompetitiveCategoriesState(),
            onAction = {},
        )
    }
}
