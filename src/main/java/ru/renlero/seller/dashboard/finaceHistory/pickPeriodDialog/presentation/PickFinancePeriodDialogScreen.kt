/*
 * Draws a dialog for picking a finance report history period from a PickFinancePeriodState, and
 * passes user intent back only through the onAction callback. The header is always drawn: slide
 * indicator, title and close button. Below it, a scrollable column shows one body chosen by
 * screenState: a progress box, the period list, or one of two error messages. The screen keeps no
 * state of its own beyond scroll position, so the action handler must supply a new state to change
 * what is shown.
 */
package ru.renlero.seller.dashboard.finaceHistory.pickPeriodDialog.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller.dashboard.finaceHistory.pickPeriodDialog.presentation.widgets.FinancePeriodItemWidget
import ru.renlero.seller.dashboard.finaceHistory.pickPeriodDialog.presentation.PickFinancePeriodState.ScreenState
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.ErrorMessageWithAction
import ru.renlero.seller_app.core.ui.compose.widget.common.Progress
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.SlideIndicatorColumnScope
import ru.renlero.uikit.widgets.columnSpacerHeight

@Composable
fun PickFinancePeriodDialogScreen(
    state: PickFinancePeriodState,
    onAction: (action: PickPeriodAction) -> Unit,
) {
    // Only the top two corners are rounded, and the clip also bounds the background colour drawn
    // by the inner column.
    Surface(
        modifier = Modifier.clip(
            RoundedCornerShape(
                topStart = 20.dp,
                topEnd = 20.dp,
            ),
        ),
    ) {
        Column(
            modifier = Modifier.background(OzonTheme.colors.ozBgSecondary),
        ) {
            columnSpacerHeight(height = 8.dp)
            SlideIndicatorColumnScope()
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the title all the width left over after the close button, which
                // pushes the button to the row's end.
                Text(
                    modifier = Modifier
                        .weight(1f),
                    text = stringResource(id = R.string.dashboard_finance_report_history_period_pick_title),
                    style = OzonTheme.typography.headM,
                )
                // The click only emits CloseAction; dismissing the dialog is left to whoever
                // handles the action.
                IconButton(
                    onClick = { onAction(PickPeriodAction.CloseAction) },
                    modifier = Modifier
                        .size(width = 26.dp, height = 48.dp),
                ) {
                    // Color.Unspecified keeps the drawable's own colours instead of tinting it
                    // with the current content colour.
                    Icon(
                        painter = painterResource(id = R.drawable.buttons_close),
                        contentDescription = "Close",
                        tint = Color.Unspecified,
                    )
                }
            }
            columnSpacerHeight(height = 6.dp)
            // Only this inner column scrolls, so the header stays in place above a long period
            // list.
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()),
            ) {
                // The when is exhaustive over ScreenState, so adding an enum value requires a new
                // branch here.
                when (state.screenState) {
                    ScreenState.LOADING -> Loading()
                    ScreenState.CONTENT -> SettledPeriods(state = state, onAction = onAction)
                    ScreenState.CONNECTION_ERROR -> ConnectionErrorProcessingMessage(onAction = onAction)
                    ScreenState.GENERAL_ERROR -> GeneralErrorProcessingMessage(onAction = onAction)
                }
            }
        }
    }
}

/**
 * Each period is drawn by FinancePeriodItemWidget, which gets the same onAction, so item taps
 * reach the same handler as close and retry. An empty list draws nothing rather than an
 * empty-state message.
 */
@Composable
private fun SettledPeriods(
    state: PickFinancePeriodState,
    onAction: (action: PickPeriodAction) -> Unit,
) {
    state.list.forEachIndexed { index, periodItem ->
        FinancePeriodItemWidget(
            item = periodItem,
            onAction = onAction,
        )
        // Dividers go only between items. With three items, one follows index 0 and one follows
        // index 1, but none follows index 2.
        if (index != state.list.lastIndex) {
            Divider(
                modifier = Modifier.padding(horizontal = 16.dp),
                color = OzonTheme.colors.ozSeparator,
            )
        }
    }
}

@Composable
private fun Loading() {
    // The fixed height keeps the sheet a stable size while no content is available.
    Box(
        modifier = Modifier.height(132.dp),
    ) {
        Progress()
    }
}

/**
 * The two error bodies share the message text and refresh button and differ only in title and
 * image. Both emit RetryAction.
 */
@Composable
private fun ConnectionErrorProcessingMessage(
    onAction: (action: PickPeriodAction) -> Unit,
) {
    ErrorMessageWithAction(
        modifier = Modifier.padding(vertical = 32.dp),
        titleRes = R.string.error_no_internet_title,
        imageRes = R.drawable.errors_wi_fi,
        textRes = R.string.error_check_connection_and_refresh,
        buttonRes = R.string.error_refresh_label,
        onButtonClick = { onAction(PickPeriodAction.RetryAction) },
    )
}

@Composable
private fun GeneralErrorProcessingMessage(
    onAction: (action: PickPeriodAction) -> Unit,
) {
    ErrorMessageWithAction(
        modifier = Modifier.padding(vertical = 32.dp),
        titleRes = R.string.error_load_data,
        imageRes = R.drawable.errors2,
        textRes = R.string.error_check_connection_and_refresh,
        buttonRes = R.string.error_refresh_label,
        onButtonClick = { onAction(PickPeriodAction.RetryAction) },
    )
}

/**
 * The default state is LOADING with an empty list, so the preview shows the progress body.
 */
@Preview
@Composable
fun PickFinancePeriodDialogScreenPreview() {
    OzonTheme {
        PickFinancePeriodDialogScreen(
            state = PickFinancePeriodState(),
            onAction = {},
        )
    }
}
