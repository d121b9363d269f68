/*
 * Wraps CarriageDetailShimmerContent in one ComposableLambda with a fixed integer key; it is built
 * once when the object initializes and is shared by every read.
 */
package ru.renlero.seller.postings.carriages.detail.master.presentation.widgets

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

// Shared composable lambda instance for the shimmer content.
object CarriageDetailShimmerSingletons {
    val shimmerLambda: ComposableLambda = composableLambdaInstance(
        -857958527,
        false,
        CarriageDetailShimmerContent
    )
}
