/*
 * Renders PromoItemWidget inside OzonTheme with a sample active promo. The sample is marked as
 * participating, has two labels and no decoration URL.
 */
package ru.renlero.seller.promos.list.presentation.widgets

import androidx.compose.runtime.Composable
import app.promo2.PromoItem
import ru.renlero.seller.promos.common.presentation.model.PromoBadgeVO
import ru.renlero.uikit.theme.OzonTheme

@Composable
private fun PromoItemEndedPreview() {
	OzonTheme {
		// Because decorationUrl is null, hasImage is false, so the title and subtitle use the
		// non-image theme colors.
		PromoItemWidget(
			item = PromoItem.Active(
				id = 18,
				title = "Покупай нравится",
				subTitle = "Привлекай покупателей скидкой до 60%",
				decorationUrl = null,
				byProduct = false,
				labels = listOf(PromoBadgeVO.of("Для новых покупателей"), PromoBadgeVO.of("Не требуется участие")),
				isParticipated = true
			),
			onItemClicked = {},
			shape = null
		)
	}
}
