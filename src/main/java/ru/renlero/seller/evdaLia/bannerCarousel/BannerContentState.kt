/*
 * Decides which of the three caller-supplied renderers draws a banner page.
 */
package ru.renlero.seller.evdaLia.bannerCarousel

enum class BannerContentState {
    LOADING,
    ERROR,
    CONTENT,
}
