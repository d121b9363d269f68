/*
 * Previews RatingBar with a plain Modifier, a fixed packed color, the theme's quaternary
 * background color and the value 3.
 */
package ru.renlero.seller_app.core.ui.compose.widget.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import ru.renlero.uikit.theme.OzonTheme

internal object ComposableSingletonsRatingBarKt {
  @JvmField
  public val ratingBarPreview: @Composable () -> Unit = {
    RatingBar(Modifier, Color(4294948864), OzonTheme.colors.ozBgQuaternary,
        3)
  }
}
