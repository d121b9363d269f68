/*
 * Renders CarriageDetailShimmer with the argument 5 and nothing else.
 */
package ru.renlero.seller.postings.carriages.detail.master.presentation.widgets

import androidx.compose.runtime.Composable

internal val CarriageDetailShimmerContent: @Composable () -> Unit = {
    CarriageDetailShimmer(5)
}
