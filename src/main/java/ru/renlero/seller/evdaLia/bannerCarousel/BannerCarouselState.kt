/*
 * Holds the ordered banners the carousel shows, empty by default.
 */
package ru.renlero.seller.evdaLia.bannerCarousel

data class BannerCarouselState(val banners: List<BannerItem> = emptyList())
