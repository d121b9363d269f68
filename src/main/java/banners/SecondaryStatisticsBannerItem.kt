package banners

import advertising.statistics.EvdaLiaStatisticsVO
import app.core.time.UiText
import ru.renlero.seller.evdaLia.bannerCarousel.BannerContentState
import ru.renlero.seller.evdaLia.bannerCarousel.BannerItem

/**
 * The campaign list's second statistics banner (the sales figures); [statistics] is null while it
 * loads or after a failure.
 */
data class SecondaryStatisticsBannerItem(
    val bannerState: BannerContentState,
    val statistics: EvdaLiaStatisticsVO?,
    override val errorText: UiText?,
) : BannerItem {
    override val id: String = "BANNER_STATISTICS_SECONDARY"

    override val bannerContentState: BannerContentState
        get() = bannerState
}
