/*
 * Shows the promo skeleton inside Shimmer with a 100 dp argument.
 */
package ru.renlero.seller_app.promos.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.common.presentation.compose.widgets.Shimmer
import ru.renlero.seller.promos.list.presentation.widgets.PromoSkeleton

/**
 * Ignores the Modifier argument and forwards only the Brush to PromoSkeleton.
 */
val PromoSkeletonContent: @Composable (Modifier, Brush) -> Unit =
    { _, brush -> PromoSkeleton(brush) }
/**
 * Same body as PromoSkeletonContent.
 */
val PromoSkeletonShimmerContent: @Composable (Modifier, Brush) -> Unit =
    { _, brush -> PromoSkeleton(brush) }

/**
 * Shimmer receives the shimmer variant as its content lambda.
 */
val PromoLoadingItemPreview: @Composable () -> Unit = {
    Shimmer(100.dp, content = PromoSkeletonShimmerContent)
}
