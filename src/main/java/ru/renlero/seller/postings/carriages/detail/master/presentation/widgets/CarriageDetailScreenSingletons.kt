/*
 * Wraps each of the five CarriageDetailScreen sample lambdas in its own ComposableLambda, and each
 * one has a distinct fixed integer key. All five properties are initialized together when the
 * object is first accessed, so reading any one of them builds all five.
 */
package ru.renlero.seller.postings.carriages.detail.master.presentation.widgets

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

// Shared composable lambda instances for the screen states.
object CarriageDetailScreenSingletons {
    /**
     * The first two previews differ only in the quality gate flag of the mock data.
     */
    val screenPreview1: ComposableLambda = composableLambdaInstance(
        1262247093,
        false,
        CarriageDetailScreenContent1
    )

    val screenPreview2: ComposableLambda = composableLambdaInstance(
        2055117267,
        false,
        CarriageDetailScreenContent2
    )

    /**
     * Previews three to five show the error, no-internet and loading states in that order.
     */
    val screenPreview3: ComposableLambda = composableLambdaInstance(
        702528229,
        false,
        CarriageDetailScreenContent3
    )

    val screenPreview4: ComposableLambda = composableLambdaInstance(
        -1803819981,
        false,
        CarriageDetailScreenContent4
    )

    val screenPreview5: ComposableLambda = composableLambdaInstance(
        -1623999439,
        false,
        CarriageDetailScreenContent5
    )
}
