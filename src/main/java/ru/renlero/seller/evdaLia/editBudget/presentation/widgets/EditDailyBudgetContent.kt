/*
 * Lays out the daily-budget editing screen as a full-height column: a budget input field that
 * takes focus when the screen first appears, then a flexible gap that pushes a save button to the
 * bottom. The only state it keeps is the focus requester. The amount shown comes from the view
 * state, and each input or button press goes back to the caller as an action through onAction.
 */
package ru.renlero.seller.evdaLia.editBudget.presentation.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller.evdaLia.campaignCreationSteps.secondStep.presentation.widgets.DailyBudgetEditText
import ru.renlero.seller.evdaLia.editBudget.presentation.EditDailyBudgetAction
import ru.renlero.seller.evdaLia.editBudget.presentation.EditDailyBudgetViewState
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonLWithSubtitle
import ru.renlero.uikit.widgets.columnSpacerHeight
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.backgroundSecondary

@Composable
internal fun EditDailyBudgetContent(
    state: EditDailyBudgetViewState,
    onAction: (EditDailyBudgetAction) -> Unit
) {
    // remember keeps the same FocusRequester across recompositions, so the effect below asks for
    // focus on the same requester that is attached to the field.
    val focusRequester = remember { FocusRequester() }

    // Request focus on the budget field once, when the content first appears
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

    Column(
        Modifier
            .fillMaxSize()
            .backgroundSecondary()
    ) {
        columnSpacerHeight(21.dp)

        // The field shows state.dailyBudget and sends each entered amount to the caller wrapped in
        // an OnAmountEntered action.
        DailyBudgetEditText(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .focusRequester(focusRequester),
            dailyBudget = state.dailyBudget,
            onAmountEntered = { onAction(EditDailyBudgetAction.OnAmountEntered(it)) },
            onInfoClicked = { onAction(EditDailyBudgetAction.OnRetryClick) },
        )

        // A weight of 1f takes all the height left over in the column, which keeps the button at
        // the bottom edge however tall the field is.
        Spacer(modifier = Modifier.weight(1f))
        AppButtonLWithSubtitle(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                .height(48.dp)
                .fillMaxWidth(),
            title = stringResource(R.string.adv_campaigns_save_daily_budget),
            onClick = { onAction(EditDailyBudgetAction.OnCloseClick) },
        )
    }
}

@Preview
@Composable
private fun EditDailyBudgetContentPreview() {
    OzonTheme {

    }
}
