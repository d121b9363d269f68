/*
 * Draws a loading placeholder for a promo card. PromoLoadingItem passes the brush from Shimmer
 * into PromoSkeleton, which fills a PromoCard with two identical skeleton entries. Every bar in
 * both entries is painted with that same brush, so all the placeholders show one shared shimmer.
 */
package ru.renlero.seller.promos.list.presentation.widgets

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

import ru.renlero.seller_app.core.ui.compose.widget.common.Shimmer
import ru.renlero.seller_app.core.ui.compose.widget.promos.PromoCard
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun PromoLoadingItem() {
    // Only the brush argument of the lambda is used.
    Shimmer { _, brush ->
        PromoSkeleton(brush = brush)
    }
}

@Composable
fun PromoSkeleton(brush: Brush) {
    PromoCard {
        Spacer(modifier = Modifier.height(4.dp))
        PromoSkeletonEntry(brush)
        PromoSkeletonEntry(brush)
        Spacer(modifier = Modifier.height(24.dp))
    }
}

@Composable
fun PromoSkeletonEntry(brush: Brush) {
    // Each entry takes 24 + 12 + 12 + 12 = 60 dp of height: a gap, a bar, a gap and a bar.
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


/**
 * Wraps the loading item in the app theme so it shows in the IDE preview.
 */
@Preview
@Composable
private fun SkeletonPreview() {
    OzonTheme {
        PromoLoadingItem()
    }
}
