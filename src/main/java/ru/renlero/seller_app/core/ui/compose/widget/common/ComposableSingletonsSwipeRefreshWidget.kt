/*
 * Holds a shared indicator lambda for swipe-to-refresh content. It draws the Accompanist
 * SwipeRefreshIndicator for the given SwipeRefreshState, tinted with the theme's primary accent as
 * content color and its secondary background color.
 */
package ru.renlero.seller_app.core.ui.compose.widget.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.SwipeRefreshState
import ru.renlero.uikit.theme.OzonTheme

internal object ComposableSingletonsSwipeRefreshWidgetKt {
  /**
   * The Dp argument, named contentPadding here, becomes the indicator's refreshTriggerDistance.
   * The indicator's trigger distance therefore follows whatever value the caller passes in.
   */
  @JvmField
  public val refreshIndicator: @Composable (SwipeRefreshState, Dp) -> Unit = { state, contentPadding ->
    SwipeRefreshIndicator(state = state, refreshTriggerDistance = contentPadding,
        contentColor = OzonTheme.colors.ozAccentPrimary, backgroundColor = OzonTheme.colors.ozBgSecondary)
  }
}
