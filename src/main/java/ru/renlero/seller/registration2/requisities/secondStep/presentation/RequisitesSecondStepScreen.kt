/*
 * Lays out the second of four registration steps as a full-height column: a navigation bar, a body
 * chosen by the organization category in the state, and a step progress widget. The screen keeps
 * no state of its own. Every user input leaves through the single onAction callback as a
 * RequisitesSecondStepAction value.
 */
package ru.renlero.seller.registration2.requisities.secondStep.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.seller.registration2.requisities.secondStep.presentation.widgets.EntitySecondStepContent
import ru.renlero.seller.registration2.requisities.secondStep.presentation.widgets.EntrepreneurSecondStepContent
import ru.renlero.seller.registration2.requisities.secondStep.presentation.widgets.SelfEmployedSecondStepContent
import ru.renlero.seller.registration2.steps.presentation.model.OrganizationCategory
import ru.renlero.seller.registration2.steps.presentation.widgets.StepProgressWidget
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.navigation_bar.NavigationBarWithCloseIcon

@Composable
internal fun RequisitesSecondStepScreen(
    state: RequisitesSecondStepViewState,
    onAction: (RequisitesSecondStepAction) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The subtitle gets 2 and 4 as format arguments, which match currentStep and stepsCount in
        // StepProgressWidget below, so both places must change together. remember(onAction) keeps
        // the close lambda the same object across recompositions while onAction is unchanged.
        NavigationBarWithCloseIcon(
            title = stringResource(id = R.string.registration_requisites_2_step_title),
            subtitle = stringResource(
                id = R.string.registration_requisites_step_subtitle,
                2,
                4
            ),
            onCloseClick = remember(onAction) { { onAction(RequisitesSecondStepAction.CloseClicked) } }
        )

        // Every branch gets the same content, onAction and weight(1f). The weight makes the body
        // fill the height left over, which pushes the progress widget to the bottom.
        when (state.category) {
            OrganizationCategory.ENTREPRENEUR -> EntrepreneurSecondStepContent(
                content = state.content,
                onAction = onAction,
                modifier = Modifier.weight(1f)
            )
            OrganizationCategory.SELF_EMPLOYED -> SelfEmployedSecondStepContent(
                content = state.content,
                onAction = onAction,
                modifier = Modifier.weight(1f)
            )
            OrganizationCategory.ENTITY -> EntitySecondStepContent(
                content = state.content,
                onAction = onAction,
                modifier = Modifier.weight(1f)
            )
            // With a null category no body is drawn and nothing takes the weighted space, so the
            // progress widget sits right under the navigation bar.
            null -> Unit
        }

        // The next button sends OpenHelpClicked (on to the third step); the previous button sends
        // ExitClicked, which closes this step back to the first.
        StepProgressWidget(
            currentStep = 2,
            onNextClick = remember(onAction) { { onAction(RequisitesSecondStepAction.OpenHelpClicked) } },
            onPreviousClick = remember(onAction) { { onAction(RequisitesSecondStepAction.ExitClicked) } },
            stepsCount = 4
        )
    }
}


/**
 * Renders the screen inside the app theme with sample state from RequisitesSecondStepPreview, and
 * it ignores every action.
 */
@Preview(showBackground = true)
@Composable
fun RequisitesSecondStepScreenPreview() {
    OzonTheme {
        RequisitesSecondStepScreen(
            state = RequisitesSecondStepPreview.sampleState,
            onAction = {}
        )
    }
}
