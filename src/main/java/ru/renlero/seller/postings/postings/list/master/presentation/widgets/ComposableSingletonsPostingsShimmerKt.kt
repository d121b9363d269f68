/*
 * Stores two composable lambdas: one draws a single PostingItemShimmer, the other PostingsShimmer
 * with the argument 10.
 */
package ru.renlero.seller.postings.postings.list.master.presentation.widgets

import androidx.compose.runtime.Composable

object ComposableSingletonsPostingsShimmerKt {
    public val `lambda-1`: @Composable () -> Unit = {
        PostingItemShimmer()
    }

    public val `lambda-2`: @Composable () -> Unit = {
        PostingsShimmer(10)
    }
}
