/*
 * Draws a full-width card with 10 dp rounded corners, filled by the given brush or else the
 * theme's card colour, and lays the caller's content out top-start inside it. An outer column adds
 * fixed 16 dp side and 8 dp vertical margins, and the caller's modifier is applied to the card box
 * within those margins.
 */
package ru.renlero.seller_app.promos.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.theme.LocalOzonSemanticColors

@Composable
fun PromoCard(
  modifier: Modifier = Modifier,
  brush: Brush? = null,
  content: @Composable ColumnScope.() -> Unit
) {
  // Without a brush the card takes its background colour from the theme
  val background = brush?.let { Modifier.background(it) }
    ?: Modifier.background(LocalOzonSemanticColors.current.cardBackground)

  Column(
    Modifier
      .fillMaxWidth()
      .padding(horizontal = 16.dp, vertical = 8.dp),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    // Clipping comes before the background so the fill is cut to the rounded corners; the caller's
    // modifier precedes both.
    Box(
      modifier.fillMaxWidth().clip(RoundedCornerShape(10.dp)).then(background),
      contentAlignment = Alignment.TopStart
    ) {
      Column(
        Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
      ) {
        // Content stacks top to bottom, start-aligned, 16 dp in from the card edge.
        content()
      }
    }
  }
}
