/*
 * Draws a placeholder for a promo card while data loads: PromoLoadingItem wraps PromoSkeleton in
 * Shimmer and passes the Brush that Shimmer supplies down to every bar in PromoSkeletonEntry, so
 * all bars paint with the same brush. The skeleton sits inside PromoCard, which keeps the
 * placeholder in the card's frame.
 */
package ru.renlero.seller_app.promos.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.common.presentation.compose.widgets.Shimmer
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun PromoLoadingItem() {
    Shimmer(100.dp) {
        PromoSkeleton(brush = it)
    }
}

@Composable
fun PromoSkeletonEntry(brush: Brush) {
    // Spacers and bars go straight into the caller's content with no wrapper, so how they are
    // arranged depends on the enclosing layout, here PromoCard.
    Spacer(modifier = Modifier.height(24.dp))
    Box(
        modifier = Modifier
            .width(283.dp)
            .height(12.dp)
            .background(brush)
    )
    Spacer(modifier = Modifier.height(12.dp))
    Box(
        modifier = Modifier
            .width(195.dp)
            .height(12.dp)
            .background(brush)
    )
}

@Composable
fun PromoSkeleton(brush: Brush) {
    PromoCard {
        Spacer(modifier = Modifier.height(4.dp))
        PromoSkeletonEntry(brush = brush)
        PromoSkeletonEntry(brush = brush)
        Spacer(modifier = Modifier.height(24.dp))
    }
}

@Preview
@Composable
fun SkeletonPreview() {
    OzonTheme {
        PromoLoadingItem()
    }
}
