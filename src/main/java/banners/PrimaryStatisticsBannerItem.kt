package banners

import advertising.statistics.EvdaLiaStatisticsVO
import app.core.time.UiText
import ru.renlero.seller.evdaLia.bannerCarousel.BannerContentState
import ru.renlero.seller.evdaLia.bannerCarousel.BannerItem

/**
 * The campaign list's first statistics banner (the overall figures); [statistics] is null while it
 * loads or after a failure.
 */
data class PrimaryStatisticsBannerItem(
    val bannerState: BannerContentState,
    val statistics: EvdaLiaStatisticsVO?,
    override val errorText: UiText?,
) : BannerItem {
    override val id: String = "BANNER_STATISTICS_PRIMARY"

    override val bannerContentState: BannerContentState
        get() = bannerState
}
