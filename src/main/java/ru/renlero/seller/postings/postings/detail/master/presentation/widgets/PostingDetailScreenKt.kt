/*
 * Keeps six composable lambdas as static singletons. Each one is wrapped once by
 * composableLambdaInstance with its own fixed integer key and tracking set to false, so every
 * caller gets the same instance rather than a fresh lambda.
 */
package ru.renlero.seller.postings.postings.detail.master.presentation.widgets

import androidx.compose.runtime.internal.composableLambdaInstance

// Composable lambda singletons used by the posting detail screen.
object `ComposableSingletons$PostingDetailScreenKt` {
    @JvmField
    val screenContent1 = composableLambdaInstance(2008439475, false, PostingDetailScreenContent1)

    @JvmField
    val lambda2 = composableLambdaInstance(-358521965, false, PostingDetailScreenContent2)

    @JvmField
    val lambda3 = composableLambdaInstance(-99503649, false, PostingDetailScreenContent3)

    @JvmField
    val lambda4 = composableLambdaInstance(2003366779, false, PostingDetailScreenContent4)

    @JvmField
    val lambda5 = composableLambdaInstance(29182891, false, PostingDetailScreenContent5)

    @JvmField
    val lambda6 = composableLambdaInstance(1323804589, false, PostingDetailScreenContent6)
}
