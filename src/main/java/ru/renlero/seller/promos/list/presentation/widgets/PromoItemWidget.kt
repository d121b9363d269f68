/*
 * Draws one promo as a card with badges, a one-line title, a subtitle, an optional participation
 * chip and an optional info row. Text colors come from the theme and depend on whether the promo
 * has ended and whether it has a decoration URL. An ended promo cannot be clicked and shows no
 * badges or chip. A click passes the item's id to the caller.
 */
package ru.renlero.seller.promos.list.presentation.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import app.promo2.PromoItem

import ru.renlero.seller.promos.common.presentation.widgets.BadgesWidget
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.promos.PromoCard
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.ButtonSizeStyle
import ru.renlero.uikit.widgets.ChipWithLeadingIcon

@Composable
fun PromoItemWidget(item: PromoItem, onItemClicked: (Int?) -> Unit, shape: Brush? = null, ) {
	val textSecondaryColor = OzonTheme.colors.ozTextSecondary
	val textWhiteColor = OzonTheme.colors.ozTextPrimaryNegative
	val textPrimaryColor = OzonTheme.colors.ozTextPrimary
	// A blank URL such as "  " counts as no image. Here the flag only picks text colors, because
	// the URL is not handed to PromoCard.
	val hasImage = item.decorationUrl.isNullOrBlank().not()
	val isEnded = item.isEnded
	// Ended takes precedence over image: an ended promo with an image still gets the secondary
	// color. The theme colors are keys, so a theme change recomputes the value.
	val titleTextColor = remember(isEnded, hasImage, textSecondaryColor, textWhiteColor, textPrimaryColor) {
		mutableStateOf(if(isEnded) textSecondaryColor
		else if(hasImage) textWhiteColor
		else textPrimaryColor)
	}
	// This depends only on the image, so an ended promo with an image keeps a white subtitle.
	val subtitleTextColor = remember(hasImage, textWhiteColor, textSecondaryColor) {
		mutableStateOf(if(hasImage) textWhiteColor
		else textSecondaryColor)
	}
	// The lambda is kept while onItemClicked and item stay the same, so clickable receives the
	// same callback across recompositions.
	val onItemClickedById = remember(onItemClicked, item) {{ onItemClicked(item.id) }}
	// When the promo has ended, clicking is disabled and taps are ignored.
	val cardModifier : Modifier = Modifier.clickable(enabled = !isEnded, onClick = onItemClickedById)
	PromoCard(modifier = cardModifier, brush = shape) {
		// Ended promos show no badges, and null labels also skip BadgesWidget.
		val badges = if(!isEnded) item.labels else null
		badges?.let{ BadgesWidget(badges = it) }
		Text(text = item.title, style = OzonTheme.typography.headM.copy(color = titleTextColor.value), modifier = Modifier.padding(top = 12.dp), overflow = TextOverflow.Ellipsis, maxLines = 1)
		Text(text = item.subTitle.asString(), style = OzonTheme.typography.bodyM.copy(color = subtitleTextColor.value), modifier = Modifier.padding(bottom = 8.dp))
		// The chip needs both participation and a promo that has not ended.
		if(item.isParticipated && !isEnded)
			ChipWithLeadingIcon(
				leadingIcon = R.drawable.ic_s_check_seen,
				backgroundColor = OzonTheme.colors.ozAccentSecondary,
				leadingIconColor = OzonTheme.colors.ozBgPrimary,
				text = stringResource(R.string.promos_is_participating_badge_text),
				style = ButtonSizeStyle.SmallStyle
			)
		// This row is shown even for ended promos. Its icon and second line use the title color,
		// and its first line uses the subtitle color.
		item.additionalInfo?.let { promoInfo ->
			Row(modifier = Modifier.padding(top = 16.dp), verticalAlignment = Alignment.CenterVertically) {
				Icon(painter = painterResource(promoInfo.icon), contentDescription = null, tint = titleTextColor.value, modifier = Modifier.padding(end = 13.dp))
				Column(horizontalAlignment = Alignment.Start) {
					Text(text = promoInfo.title.asString(), style = OzonTheme.typography.bodyM.copy(color = subtitleTextColor.value))
					Text(text = promoInfo.subtitle.asString(), style = OzonTheme.typography.bodyL.copy(color = titleTextColor.value))
				}
			}
		}
	}
}
