/*
 * Places PostingDetailShimmer inside a Column filled with the theme's primary background color in
 * a rectangular shape, so the shimmer sits on an opaque theme backdrop.
 */
package ru.renlero.seller.postings.postings.detail.master.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import ru.renlero.uikit.theme.OzonTheme

internal val PostingDetailShimmerContent2: @Composable () -> Unit = {
    Column(Modifier.background(OzonTheme.colors.ozBgPrimary, RectangleShape)) {
        PostingDetailShimmer()
    }
}
