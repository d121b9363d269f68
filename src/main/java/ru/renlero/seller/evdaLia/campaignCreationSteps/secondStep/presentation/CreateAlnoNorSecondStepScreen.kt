/*
 * Renders step two of the creation flow from a view state passed in by the caller and reports
 * every user interaction as a SecondStepAction through a single onAction callback. A nav bar
 * marked as step 2 sits above a section chosen by screenState: a shimmer, the content, or one of
 * two error screens that both ask for a retry.
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.secondStep.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.seller.evdaLia.campaignCreationSteps.secondStep.presentation.CreateAlnoNorSecondStepViewState.ScreenState
import ru.renlero.seller.evdaLia.campaignCreationSteps.secondStep.presentation.widgets.CreateAlnoNorSecondStepContent
import ru.renlero.seller.evdaLia.campaignCreationSteps.secondStep.presentation.widgets.CreateAlnoNorSecondStepShimmer
import ru.renlero.seller.evdaLia.presentation.screens.common.ErrorMessageGeneral
import ru.renlero.seller.evdaLia.presentation.screens.common.ErrorMessageNoConnection
import ru.renlero.seller.evdaLia.presentation.screens.createCampaign.common.CreateAlnoNorNavBar
import ru.renlero.uikit.theme.OzonTheme

/**
 * Stateless: nothing is remembered here, so each new state from the caller fully decides what is
 * drawn on recomposition.
 */
@Composable
fun CreateAlnoNorSecondStepScreen(
    state: CreateAlnoNorSecondStepViewState,
    onAction: (SecondStepAction) -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        // The nav bar sits outside the state switch, so it stays visible in every state, including
        // loading and errors, and Info and Back remain available.
        CreateAlnoNorNavBar(
            currentStep = 2,
            onInfoClick = {
                onAction(SecondStepAction.OnCloseClicked)
            }, onBackClick = {
                onAction(SecondStepAction.OnBackClicked)
            })
        // Shared retry action for both error screens
        val onRefresh = {
            onAction(SecondStepAction.OnRetryClicked)
        }
        // A screenState not matched by these four branches falls to the empty else branch, leaving
        // only the nav bar on screen.
        when (state.screenState) {
            ScreenState.LOADING -> CreateAlnoNorSecondStepShimmer()
            ScreenState.CONTENT -> {
                // Content receives the whole state and the same onAction, so its widgets send
                // their actions straight to the caller without passing back through this screen.
                CreateAlnoNorSecondStepContent(
                    state = state,
                    onAction = onAction,
                )
            }

            ScreenState.GENERAL_ERROR -> {
                ErrorMessageGeneral {
                    onRefresh()
                }
            }

            ScreenState.CONNECTION_ERROR -> {
                ErrorMessageNoConnection {
                    onRefresh()
                }
            }

            else -> {}
        }
    }
}

/**
 * Each preview invokes a ready-made screen lambda inside OzonTheme, so the widgets render with the
 * app theme in the IDE.
 */
@Preview(name = "contentScreen", group = "screens")
@Composable
fun CreateAlnoNorSecondStepScreenContentPreview() {
    OzonTheme { defaultScreenLambda.invoke() }
}

@Preview(name = "errorScreen", group = "screens")
@Composable
fun CreateAlnoNorSecondStepScreenErrorPreview() {
    OzonTheme { generalErrorScreenLambda.invoke() }
}

@Preview(name = "loadingScreen", group = "screens")
@Composable
fun CreateAlnoNorSecondStepScreenLoadingPreview() {
    OzonTheme { loadingScreenLambda.invoke() }
}
