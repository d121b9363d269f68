/*
 * Renders the second campaign-creation step as one full-height column: a daily budget widget, a
 * divider band, a launch date widget and a bottom continue button. It keeps no state of its own.
 * It reads sub-states from the passed view state and turns each user event into a SecondStepAction
 * sent through onAction, so the caller owns the state and handles the actions.
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.secondStep.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.renlero.seller.evdaLia.campaignCreationSteps.secondStep.presentation.CreateAlnoNorSecondStepViewState
import ru.renlero.seller.evdaLia.campaignCreationSteps.secondStep.presentation.SecondStepAction
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonLWithSubtitle
import ru.renlero.uikit.widgets.columnSpacerHeight

@Composable
internal fun CreateAlnoNorSecondStepContent(
    state: CreateAlnoNorSecondStepViewState,
    onAction: (SecondStepAction) -> Unit,
) {
    // fillMaxSize gives the column the full screen height, which the weighted spacer below needs
    // in order to push the button down.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(OzonTheme.colors.backgroundSecondary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        columnSpacerHeight(height = spacing16)
        // The entered amount goes into OnAmountEntered as received, with no checks here.
        DailyBudgetWidget(
            dailyBudget = state.dailyBudgetState,
            onAmountEntered = {
                onAction(SecondStepAction.OnAmountEntered(it))
            },
            onInfoClicked = {
                onAction(SecondStepAction.OnCancelClicked)
            }
        )
        columnSpacerHeight(height = spacing12)
        // This 8 dp full-width band separates the budget and launch date sections. With the 12 dp
        // gaps on each side, the separation takes 32 dp in total.
        Spacer(
            modifier = Modifier
                .background(
                    color = colorResource(R.color.oz_white_2),
                    shape = RectangleShape
                )
                .height(8.dp)
                .fillMaxWidth()
        )
        columnSpacerHeight(height = spacing12)
        LaunchDateWidget(
            launchDate = state.launchDateState,
            onLaunchDateOptionSelected = {
                onAction(SecondStepAction.OnLaunchDateOptionSelected(launchOption = it))
            },
            onLaunchDateClicked = {
                onAction(SecondStepAction.OnSaveClicked)
            }
        )
        // Weight 1f gives this spacer all the height the other children leave over, so the button
        // sits at the bottom. When the content fills the screen, the spacer gets zero height.
        Spacer(
            modifier = Modifier.weight(1f)
        )
        // The button is 48 dp tall and inset 16 dp at the start, end and bottom, but not at the
        // top.
        AppButtonLWithSubtitle(
            modifier = Modifier
                .padding(
                    start = spacing16,
                    end = spacing16,
                    bottom = spacing16
                )
                .height(48.dp)
                .fillMaxWidth(),
            text = stringResource(R.string.adv_campaigns_company_creation_2_budget_continue),
            onClick = {
                onAction(SecondStepAction.OnNextClicked)
            }
        )
    }
}

/**
 * Renders the screen with a default-constructed view state and a handler that ignores every
 * action.
 */
@Composable
private fun CreateAlnoNorSecondStepContentPreview() {
    OzonTheme {
        CreateAlnoNorSecondStepContent(
            state = CreateAlnoNorSecondStepViewState(),
            onAction = {}
        )
    }
}
private val spacing16 = 16.dp
private val spacing12 = 12.dp
