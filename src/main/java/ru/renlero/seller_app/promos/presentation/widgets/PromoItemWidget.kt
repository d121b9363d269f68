/*
 * Renders one promo as a card with badges, a one-line title, a subtitle, an optional participation
 * badge and an optional status row of icon, title and subtitle. A single text color is chosen from
 * the item's ended flag and status text, and it tints the title, the subtitle, the status texts
 * and the status icon. Taps report the item id to the caller and are switched off for ended
 * promos. Three previews cover a participating active item, an ended item and an active item
 * without a status.
 */
package ru.renlero.seller_app.promos.presentation.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import promos.PromoItemModel
import promos.PromoStatusModel
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.LocalOzonSemanticColors
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.Badge

/**
 * The shape goes unchanged to PromoCard; it defaults to null when the caller gives none.
 */
@Composable
fun PromoItemWidget(
  item: PromoItemModel,
  onItemClicked: (Int) -> Unit,
  shape: Shape? = null
) {
  // These theme colors are read on every recomposition, so a theme change reaches the remember
  // keys below.
  val textPrimaryColor = LocalOzonSemanticColors.current.textPrimary
  val textSecondaryColor = LocalOzonSemanticColors.current.textSecondary
  val textTertiaryColor = LocalOzonSemanticColors.current.textTertiary
  // Ended promos keep the primary color; otherwise the color depends on the status text
  val textColor = remember(item.isEnded, item.statusText, textPrimaryColor, textSecondaryColor, textTertiaryColor) {
    // The remember is keyed on the item state and the theme colors, so this color is recomputed
    // when item or the theme colors change later.
    mutableStateOf(
      when {
        // This branch is checked first, so an ended item with statusText "Status" still gets the
        // primary color.
        item.isEnded -> textPrimaryColor
        // Both null and whitespace-only text such as "  " select the tertiary color.
        item.statusText.isNullOrBlank() -> textTertiaryColor
        else -> textSecondaryColor
      }
    )
  }

  // The modifier disables clicks and the lambda checks isEnded again, so an ended item never calls
  // onItemClicked.
  PromoCard(
    modifier = Modifier.clickable(enabled = !item.isEnded) { if (!item.isEnded) onItemClicked(item.id) },
    shape = shape
  ) {

    // Badges come first in the card; the previews pass an empty list.
    PromosBadgesWidget(item.badges)

    // The title is cut to one line with an ellipsis, while the subtitle below has no line limit
    // and may wrap.
    Text(
      text = item.title,
      modifier = Modifier
        .padding(top = 12.dp),
      overflow = TextOverflow.Ellipsis,
      maxLines = 1,
      style = OzonTheme.typography.title.copy(color = textColor.value)
    )

    Text(
      text = item.subtitle,
      modifier = Modifier
        .padding(bottom = 8.dp),
      style = OzonTheme.typography.body.copy(color = textColor.value)
    )

    // This badge depends only on isParticipating, so it can show on an ended item too.
    if (item.isParticipating) {
      ru.renlero.uikit.widgets.Badge(
        text = stringResource(R.string.promos_is_participating_badge_text),
        iconId = R.drawable.ic_s_check_seen,
        iconTint = R.color.oz_accent_secondary,
        backgroundColor = OzonTheme.colors.badgeBackground,
        textStyle = R.style.TextStyle_Caption
      )
    }

    // Copying status to a local lets the compiler smart-cast it to non-null inside the if.
    val status = item.status
    if (status != null) {
      Row(
        modifier = Modifier
          .padding(top = 16.dp),
        verticalAlignment = Alignment.CenterVertically
      ) {
        // The end padding leaves a 13dp gap between the icon and the text column.
        Box(
          modifier = Modifier
            .padding(end = 13.dp)
        ) {
          // A null contentDescription marks the icon as decorative for accessibility services.
          Icon(
            painter = painterResource(id = status.iconRes),
            contentDescription = null,
            tint = textColor.value
          )
        }

        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
          Text(
            text = status.title,
            style = OzonTheme.typography.body.copy(color = textColor.value)
          )

          Text(
            text = status.subtitle,
            style = OzonTheme.typography.caption.copy(color = textColor.value)
          )
        }
      }
    }
  }
}

@Preview(showBackground = false)
@Composable
private fun PromoItemPreview() {
  OzonTheme {
    PromoItemWidget(
      item = PromoItemModel(
        id = 1,
        title = "Promo title",
        subtitle = "Promo subtitle",
        badges = emptyList(),
        isParticipating = true,
        statusText = "Status",
        status = PromoStatusModel(
          title = "Status title",
          subtitle = "Status subtitle",
          iconRes = R.drawable.ic_s_check_seen
        ),
        isEnded = false
      ),
      onItemClicked = {}
    )
  }
}

/**
 * With isEnded true this item uses the primary color and ignores taps.
 */
@Preview(showBackground = false)
@Composable
private fun PromoItemEndedPreview() {
  OzonTheme {
    PromoItemWidget(
      item = PromoItemModel(
        id = 1,
        title = "Promo title",
        subtitle = "Promo subtitle",
        badges = emptyList(),
        isParticipating = false,
        statusText = null,
        status = null,
        isEnded = true
      ),
      onItemClicked = {}
    )
  }
}

/**
 * Not ended and a null statusText selects the tertiary color.
 */
@Preview(showBackground = false)
@Composable
private fun PromoItemShortPreview() {
  OzonTheme {
    PromoItemWidget(
      item = PromoItemModel(
        id = 1,
        title = "Promo title",
        subtitle = "Promo subtitle",
        badges = emptyList(),
        isParticipating = false,
        statusText = null,
        status = null,
        isEnded = false
      ),
      onItemClicked = {}
    )
  }
}
