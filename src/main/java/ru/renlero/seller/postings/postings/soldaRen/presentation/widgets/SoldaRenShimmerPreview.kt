/*
 * Shows two shimmer placeholder rows wrapped in OzonTheme, whose colors the shimmer background
 * reads.
 */
package ru.renlero.seller.postings.postings.soldaRen.presentation.widgets

import androidx.compose.runtime.Composable

import ru.renlero.uikit.theme.OzonTheme

@Composable
fun SoldaRenShimmerPreview() {
    OzonTheme {
        SoldaRenShimmer(count = 2)
    }
}
