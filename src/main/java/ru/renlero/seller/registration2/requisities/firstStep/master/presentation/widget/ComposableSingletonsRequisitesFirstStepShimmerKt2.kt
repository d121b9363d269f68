/*
 * Wraps the requisitesShimmer call in a stored composable lambda, which the shimmer preview uses
 * as its theme content.
 */
package ru.renlero.seller.registration2.requisities.firstStep.master.presentation.widget

import androidx.compose.runtime.Composable
import shimmer.requisitesShimmer

internal object ComposableSingletonsRequisitesFirstStepShimmerKt2 {
    val content: @Composable () -> Unit = {
        requisitesShimmer()
    }
}
