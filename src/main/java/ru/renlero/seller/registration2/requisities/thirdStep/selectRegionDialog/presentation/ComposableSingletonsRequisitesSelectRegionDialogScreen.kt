/*
 * Holds four composable lambdas, each rendering RequisitesSelectRegionDialogScreen from
 * RegionSamples.sampleState with an empty trailing lambda, either unchanged or with exactly one of
 * isLoading, isError or isInternetError set to true.
 */
package ru.renlero.seller.registration2.requisities.thirdStep.selectRegionDialog.presentation

import androidx.compose.runtime.Composable

internal object ComposableSingletonsRequisitesSelectRegionDialogScreen {
    /**
     * Only the flag named in each copy changes, and the sample's other fields stay as they are.
     */
    val preview1: @Composable () -> Unit = {
        RequisitesSelectRegionDialogScreen(
            state = RegionSamples.sampleState.copy(
                isLoading = true,
            )
        ) {}
    }

    val preview2: @Composable () -> Unit = {
        RequisitesSelectRegionDialogScreen(
            state = RegionSamples.sampleState,
        ) {}
    }

    val preview3: @Composable () -> Unit = {
        RequisitesSelectRegionDialogScreen(
            state = RegionSamples.sampleState.copy(
                isError = true,
            )
        ) {}
    }

    val preview4: @Composable () -> Unit = {
        RequisitesSelectRegionDialogScreen(
            state = RegionSamples.sampleState.copy(
                isInternetError = true,
            )
        ) {}
    }
}
