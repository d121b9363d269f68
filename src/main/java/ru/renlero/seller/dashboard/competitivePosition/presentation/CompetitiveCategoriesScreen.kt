/*
 * Draws the competitive-categories screen as a navigation bar above a body chosen from the view
 * state. An apply button sits on top of that column when the selected category has changed. The
 * screen changes no state itself. It reports everything through onAction: Back from the navigation
 * bar, Retry from either error view, Confirm from the button, and whatever the content widget
 * emits.
 */
package ru.renlero.seller.dashboard.competitivePosition.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller.dashboard.competitivePosition.presentation.widgets.CompetitiveCategoriesShimmer
import ru.renlero.seller.dashboard.competitivePosition.presentation.widgets.CompetitiveCategoryContent
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.ErrorMessageWithAction
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonLWithSubtitle
import ru.renlero.uikit.widgets.columnSpacerHeight
import ru.renlero.uikit.widgets.navigation_bar.NavigationBarWithOptionalIcon

@Composable
fun CompetitiveCategoriesScreen(
    state: CompetitiveCategoriesViewState,
    onAction: (CompetitiveCategoriesAction) -> Unit,
) {
    // A Box is used so the apply button can be placed over the column instead of below it.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            NavigationBarWithOptionalIcon(
                title = stringResource(R.string.dashboard_competitive_position_categories_title),
                onNavigationAction = { onAction(CompetitiveCategoriesAction.Back) },
            )
            columnSpacerHeight(16.dp)
            // The branch order sets priority. Loading wins over both errors. If isError and
            // isNoInternetError are both true, the generic load error is shown.
            when {
                state.isLoading -> {
                    CompetitiveCategoriesShimmer()
                }

                state.isError -> {
                    // Both error views share the image, subtitle and refresh label and differ only
                    // in the title.
                    ErrorMessageWithAction(
                        messageImageResId = R.drawable.errors2,
                        title = R.string.error_load_data,
                        sub = R.string.error_check_connection_and_refresh,
                        actionTitle = R.string.error_refresh_label,
                    ) {
                        // Retry is the only action an error view can send.
                        onAction(CompetitiveCategoriesAction.Retry)
                    }
                }

                state.isNoInternetError -> {
                    ErrorMessageWithAction(
                        messageImageResId = R.drawable.errors2,
                        title = R.string.error_no_connection_title,
                        sub = R.string.error_check_connection_and_refresh,
                        actionTitle = R.string.error_refresh_label,
                    ) {
                        onAction(CompetitiveCategoriesAction.Retry)
                    }
                }

                else -> {
                    // The content widget gets the full state and the same callback, so its actions
                    // go through unchanged.
                    CompetitiveCategoryContent(
                        state = state,
                        onAction = onAction,
                    )
                }
            }
        }
        // The button shows only when the new selection differs from the old one and the screen is
        // neither loading nor in the generic error state. With old id 5 and new id 7 after
        // loading, it appears. If the user picks 5 again, it disappears.
        if (!(state.newSelectedCategoryId == state.oldSelectedCategoryId) && !state.isLoading && !state.isError) {
            // The button is aligned to the Box's bottom center, inset 16dp at the sides and 20dp
            // from the bottom, so it floats over the list.
            AppButtonLWithSubtitle(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 16.dp,
                        end = 16.dp,
                        bottom = 20.dp,
                    )
                    .align(Alignment.BottomCenter),
                text = stringResource(R.string.dashboard_competitive_position_categories_apply),
                onClick = { onAction(CompetitiveCategoriesAction.Confirm) },
            )
        }
    }
}

@Preview
@Composable
private fun CompetitiveCategoriesScreenPreview() {
    OzonTheme {
    }
}
