/*
 * Holds three fixed composable lambdas. Each one draws OldStatusDescriptionScreen with one sample
 * state and an event handler that ignores every action. The preview functions hand these lambdas
 * to the app theme as its content.
 */
package ru.renlero.seller.products.detail.productDetail.presentation.statusDescription

import androidx.compose.runtime.Composable

internal object ComposableSingletons {
    /**
     * Because this is a property, every read returns the same lambda instance instead of building
     * a new one.
     */
    val shortDescriptionLambda: @Composable () -> Unit = {
        OldStatusDescriptionScreen(
            statusDescriptionState = StatusDescriptionPreviewData.shortState,
            onEvent = {}
        )
    }

    val longDescriptionLambda: @Composable () -> Unit = {
        OldStatusDescriptionScreen(
            statusDescriptionState = StatusDescriptionPreviewData.longState,
            onEvent = {}
        )
    }

    val titleEmptyLambda: @Composable () -> Unit = {
        OldStatusDescriptionScreen(
            statusDescriptionState = StatusDescriptionPreviewData.titleEmptyState,
            onEvent = {}
        )
    }
}
