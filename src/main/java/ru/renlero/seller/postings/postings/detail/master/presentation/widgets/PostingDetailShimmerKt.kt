/*
 * Wraps each of the two shimmer lambdas once with composableLambdaInstance, using fixed keys and
 * tracking off. They are exposed as static @JvmField singletons shared by every use.
 */
package ru.renlero.seller.postings.postings.detail.master.presentation.widgets

import androidx.compose.runtime.internal.composableLambdaInstance

// Composable lambda singletons used by the posting detail shimmer.
object `ComposableSingletons$PostingDetailShimmerKt` {
    @JvmField
    val shimmerContent1 = composableLambdaInstance(1052999612, false, PostingDetailShimmerContent1)

    @JvmField
    val shimmerContent2 = composableLambdaInstance(-1237453357, false, PostingDetailShimmerContent2)
}
