/*
 * Renders PromoItemWidget inside OzonTheme with a sample promo that has no labels and no shape
 * argument.
 */
package ru.renlero.seller.promos.list.presentation.widgets

import androidx.compose.runtime.Composable
import app.promo2.PromoItem
import ru.renlero.uikit.theme.OzonTheme

@Composable
private fun PromoItemShortPreview() {
	OzonTheme {
		// With isParticipated false, no participation chip is drawn.
		PromoItemWidget(
			item = PromoItem.Active(
				id = 18,
				title = "Покупай нравится",
				subTitle = "Привлекай покупателей скидкой до 60%",
				decorationUrl = null,
				byProduct = false,
				isParticipated = false
			),
			onItemClicked = {}
		)
	}
}
