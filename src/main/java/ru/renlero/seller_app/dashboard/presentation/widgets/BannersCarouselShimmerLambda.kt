/*
 * Holds a composable shimmer placeholder for the banners carousel. It draws a full-width box of
 * BannerHeight, clips it to CardCornerRadius corners and paints it with the brush passed in.
 */
package ru.renlero.seller_app.dashboard.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.draw.clip

internal object BannersCarouselShimmerLambda {

  /**
   * Order matters in the modifier chain: clip comes before background, so the brush fill stays
   * inside the rounded corners instead of covering a plain rectangle.
   */
  @JvmField
  val instance: @Composable BoxScope.(Modifier, Brush) -> Unit = { _, brush ->
  
    Box(
      modifier = Modifier
          .height(BannerHeight)
          .fillMaxWidth()
          .clip(RoundedCornerShape(CardCornerRadius))
          .background(brush = brush),
      )
    
      
  }
  
}
