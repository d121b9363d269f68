/*
 * Each carousel banner supplies its identity, display state and optional error text.
 */
package ru.renlero.seller.evdaLia.bannerCarousel

import app.core.time.UiText

interface BannerItem {
	val id: String
	val bannerContentState: BannerContentState
	val errorText: UiText?
}
