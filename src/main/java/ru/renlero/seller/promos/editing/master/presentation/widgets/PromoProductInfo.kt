/*
 * Draws one row with a single-line label on the left and a single-line value chip on the right,
 * each cut with an ellipsis when too long. When a click handler is given, an info icon after the
 * label calls it on tap with no ripple. Without a handler no icon is drawn and nothing in the row
 * reacts to taps.
 */
package ru.renlero.seller.promos.editing.master.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun PromoProductInfo(text: String, value: String, onClick: (() -> Unit)? = null) {
  Row(
    modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp).fillMaxWidth(),
  ) {
    // weight(1F) gives this label group whatever width the unweighted value chip leaves, so a long
    // label is ellipsized instead of pushing the chip out of the row.
    Row(modifier = Modifier.weight(1F).align(Alignment.CenterVertically)) {
      Text(
        text = text,
        color = OzonTheme.colors.ozTextPrimary,
        style = OzonTheme.typography.bodyL,
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = 1,
      )

      // A null handler removes the icon entirely rather than showing a disabled one.
      if (onClick != null) {
        Icon(
          painter = painterResource(id = R.drawable.ic_s_info),
          contentDescription = null,
          modifier =
          Modifier
            .padding(start = 8.dp)
            .align(Alignment.CenterVertically)
            // clickable without ripple indication
            .composed {
              // composed lets remember run inside the modifier, so each icon keeps one interaction
              // source across recompositions, and indication = null drops the ripple.
              clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                enabled = true,
                onClick = { onClick() },
              )
            },
          tint = OzonTheme.colors.ozTextSecondary,
        )
      }
    }
    // This Box has no weight, so the chip sizes to its text.
    Box(
      modifier =
      Modifier.background(
        color = OzonTheme.colors.ozBgPrimary,
        shape = RoundedCornerShape(size = 8.dp),
      ),
    ) {
      Text(
        text = value,
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 3.dp),
        color = OzonTheme.colors.ozTextSecondary,
        style = OzonTheme.typography.bodyMAC,
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = 1,
      )
    }
  }
}

@Preview
@Composable
private fun PromoProductInfoPreview() {
  OzonTheme {
    // onClick is left out, so the preview shows no info icon.
    PromoProductInfo(
      text = "18-256",
      value = "кг",
    )
  }
}
