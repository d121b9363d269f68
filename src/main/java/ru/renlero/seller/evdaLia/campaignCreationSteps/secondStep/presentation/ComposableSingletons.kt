/*
 * Three composable lambdas render the second-step screen from the shared preview state, either
 * unchanged or copied with the screen state set to general error or loading, and all of them
 * ignore actions.
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.secondStep.presentation

import androidx.compose.runtime.Composable

import preview.secondStepPreviewState

val defaultScreenLambda: @Composable () -> Unit =
    {
        CreateAlnoNorSecondStepScreen(
            state = secondStepPreviewState,
            onAction = {},
        )
    }
/**
 * The copy keeps every other preview field, so only the screen state differs from the default
 * lambda.
 */
val generalErrorScreenLambda: @Composable () -> Unit =
    {
        CreateAlnoNorSecondStepScreen(
            state =
                secondStepPreviewState.copy(
                    screenState = CreateAlnoNorSecondStepViewState.ScreenState.GENERAL_ERROR,
                ),
            onAction = {},
        )
    }
val loadingScreenLambda: @Composable () -> Unit =
    {
        CreateAlnoNorSecondStepScreen(
            state =
                secondStepPreviewState.copy(
                    screenState = CreateAlnoNorSecondStepViewState.ScreenState.LOADING,
                ),
            onAction = {},
        )
    }
