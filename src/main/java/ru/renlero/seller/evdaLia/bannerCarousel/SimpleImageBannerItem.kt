/*
 * A banner showing one drawable image, in the content state by default.
 */
package ru.renlero.seller.evdaLia.bannerCarousel

import java.util.UUID

import ru.renlero.seller.R
import app.core.time.UiText

/**
 * Without an explicit id each instance gets a fresh random one, so copy() keeps the id but two
 * default-built items never compare equal.
 */
data class SimpleImageBannerItem(
	override val id: String = UUID.randomUUID().toString(),
	override val bannerContentState: BannerContentState = BannerContentState.CONTENT,
	val imageRes: Int = R.drawable.organic_ic,
	override val errorText: UiText? = null,
) : BannerItem
