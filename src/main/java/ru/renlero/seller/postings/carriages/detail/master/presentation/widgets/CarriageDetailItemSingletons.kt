/*
 * Wraps CarriageDetailItemContent in one ComposableLambda that is built when the object
 * initializes, so every read of itemLambda returns that same instance.
 */
package ru.renlero.seller.postings.carriages.detail.master.presentation.widgets

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

// Shared composable lambda instance for the item content.
object CarriageDetailItemSingletons {
    val itemLambda: ComposableLambda = composableLambdaInstance(
        -1566020761,
        false,
        CarriageDetailItemContent
    )
}
