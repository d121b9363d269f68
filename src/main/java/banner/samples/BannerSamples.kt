/*
 * Holds fixed sample data for a banner: a standalone statistics value, and a banner item in
 * content state whose statistics carry the same figures. The figures are preformatted strings with
 * their units attached, not numbers.
 */
package banner.samples

import advertising.statistics.EvdaLiaStatisticsVO
import app.core.time.UiText
import banner.model.BannerItem
import java.util.UUID
import ru.renlero.seller.evdaLia.bannerCarousel.BannerContentState

object BannerSamples {
    /**
     * Built separately from the banner's statistics below, though with the same text.
     */
    val defaultProductStats: EvdaLiaStatisticsVO =
        EvdaLiaStatisticsVO(
            title = UiText.PlainText(text = "Показатели за 7 дней"),
            orderSum = "2 шт",
            clicks = "22 шт",
            costSum = "22 р",
            views = "23 шт",
            ctr = "33",
        )
    /**
     * The id is a random UUID drawn once, when the object is first initialized, so it stays the
     * same for the rest of the process.
     */
    val defaultBanner: BannerItem =
        BannerItem(
            id = UUID.randomUUID().toString(),
            state = BannerContentState.CONTENT,
            statistics = EvdaLiaStatisticsVO(
                title = UiText.PlainText(text = "Показатели за 7 дней"),
                orderSum = "2 шт",
                clicks = "22 шт",
                costSum = "22 р",
                views = "23 шт",
                ctr = "33",
            ),
            warning = UiText.PlainText(text = "Не удалось загрузить данные"),
        )
}
