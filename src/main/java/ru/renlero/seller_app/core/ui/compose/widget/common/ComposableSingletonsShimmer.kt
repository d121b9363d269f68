/*
 * Previews ShimmerWithConstraints with a skeleton content lambda. The shimmer gives that lambda a
 * Modifier and a State<Brush>. This lambda ignores the Modifier and passes the brush state on to
 * ExampleSkeleton.
 */
package ru.renlero.seller_app.core.ui.compose.widget.common

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush

internal object ComposableSingletonsShimmerKt {
  /**
   * Declared before shimmerPreview, which reads it, so it is set before the preview lambda is
   * created.
   */
  @JvmField
  public val skeletonContent: @Composable BoxScope.(Modifier, State<Brush>) -> Unit = { _, brush ->
    ExampleSkeleton(brush)
  }

  @JvmField
  public val shimmerPreview: @Composable () -> Unit = {
    ShimmerWithConstraints(content = ComposableSingletonsShimmerKt.skeletonContent)
  }
}
