/*
 * Previews BottomSheetScrollableContainer with a single Text as its content. The content lambda
 * sits in its own field, so the preview reuses one instance.
 */
package ru.renlero.seller_app.core.ui.compose.widget.common

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal object ComposableSingletonsBottomSheetScrollableContainerKt {
  @JvmField
  public val sampleTextContent: @Composable () -> Unit = {
    Text("text")
  }

  /**
   * Reads sampleTextContent from the object. That field is declared above this one, so it is
   * already initialized when this lambda is built.
   */
  @JvmField
  public val scrollableContainerPreview: @Composable () -> Unit = {
    BottomSheetScrollableContainer(content = ComposableSingletonsBottomSheetScrollableContainerKt.sampleTextContent)
  }
}
