/*
 * Draws the first of four requisites steps as a full-screen column, with a navigation bar on top
 * and a body below whose content depends on the view state. The loading, error and no-internet
 * flags are checked in that order, and the form shows only when all three are false. Every user
 * action goes up through onAction as a RequisitesFirstStepEvent, and the composable keeps no state
 * of its own.
 */
package ru.renlero.seller.registration2.requisities.firstStep.master.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import ru.renlero.seller.registration2.requisities.firstStep.master.presentation.widget.RequisitesScreenContent
import ru.renlero.seller.registration2.steps.presentation.widgets.StepProgressWidget
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.ErrorMessageWithAction
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.navigation_bar.NavigationBarWithCloseIcon
import shimmer.requisitesShimmer

@Composable
fun RequisitesFirstStepScreen(
    state: RequisitesFirstStepViewState,
    onAction: (RequisitesFirstStepEvent) -> Unit
) = Column(
    modifier = Modifier.fillMaxSize()
) {
    // The subtitle is formatted with step 1 of 4, and the total should match stepsCount passed to
    // the progress widget below.
    NavigationBarWithCloseIcon(
        title = stringResource(R.string.registration_requisites_1_step_title),
        subtitle = stringResource(
            R.string.registration_requisites_step_subtitle,
            1,
            4
        ),
        onCloseClick = {
            onAction(
                RequisitesFirstStepEvent.OnCloseClicked
            )
        }
    )

    Column(
        modifier = Modifier
            .background(
                color = OzonTheme.colors.ozBgSecondary,
                shape = RectangleShape,
            ),
    ) {
        // The first true flag wins, so if isLoading and isError are both true, the shimmer shows
        // and the error does not.
        when {
            state.isLoading -> {
                requisitesShimmer()
            }

            state.isError -> {
                ErrorMessageWithAction(
                    titleRes = R.string.error_reload_failed_message,
                    imageRes = R.drawable.errors2,
                    description = R.string.error_reload_failed_description,
                    buttonTextRes = R.string.error_refresh_label,
                    onActionClick = { onAction(RequisitesFirstStepEvent.OnRetryClicked) },
                )
            }
            // Both error branches send the same OnRetryClicked event, so the handler cannot tell
            // from the event which error was on screen.
            state.isNoInternetError -> {
                ErrorMessageWithAction(
                    titleRes = R.string.error_no_internet_title,
                    imageRes = R.drawable.errors_wi_fi,
                    description = R.string.error_no_internet_description,
                    buttonTextRes = R.string.error_refresh_label,
                    onActionClick = { onAction(RequisitesFirstStepEvent.OnRetryClicked) },
                )
            }

            else -> {
                // weight(1f) gives the form all leftover height, which keeps the progress widget
                // at the bottom of the column.
                RequisitesScreenContent(
                    state = state,
                    onAction = onAction,
                    modifier = Modifier.weight(1f)
                )
                // Next sends OnSaveClicked and nothing else, so any check of the entered values
                // happens wherever the event is handled.
                StepProgressWidget(
                    onNextClick = {
                        onAction(RequisitesFirstStepEvent.OnSaveClicked)
                    },
                    stepsCount = 4
                )
            }
        }
    }
}
