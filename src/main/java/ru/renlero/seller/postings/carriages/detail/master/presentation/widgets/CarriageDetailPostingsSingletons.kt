/*
 * Wraps CarriageDetailPostingsContent in one ComposableLambda, keyed by a fixed integer, that is
 * built once when the object initializes and then reused on every read.
 */
package ru.renlero.seller.postings.carriages.detail.master.presentation.widgets

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

// Shared composable lambda instance for the postings content.
object CarriageDetailPostingsSingletons {
    val postingsLambda: ComposableLambda = composableLambdaInstance(
        269223723,
        false,
        CarriageDetailPostingsContent
    )
}
