/*
 * Previews HyperlinkText with an HTML-like string that holds two anchor tags. It uses
 * Color.Unspecified and the theme's bodyL style.
 */
package ru.renlero.seller_app.core.ui.compose.widget.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.renlero.uikit.theme.OzonTheme

internal object ComposableSingletonsHyperlinkTextKt {
  @JvmField
  public val hyperlinkPreview: @Composable () -> Unit = {
    HyperlinkText("Hello <a href=\"http://google.com\">Google</a> World <a href=\"http://ya.ru\">Yandex</a>",
        color = Color.Unspecified, style = OzonTheme.typography.bodyL)
  }
}
