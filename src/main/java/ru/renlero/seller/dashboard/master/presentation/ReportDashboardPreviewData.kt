package ru.renlero.seller.dashboard.master.presentation

import dashboard.model.BannerVO
import dashboard.model.RatingVO
import ru.renlero.seller.dashboard.master.model.response.PromoBannerDTO
import ru.renlero.seller.dashboard.master.presentation.model.RatingBadgeVO
import ru.renlero.seller.dashboard.master.presentation.model.RatingTypeVO

/**
 * Fixed sample data for the report dashboard.
 */
internal object ReportDashboardPreviewData {
    /**
     * Entry "1" pairs text "error-image" with a deeplink that is not an image URL, unlike the
     * other three entries.
     */
    val imageBanners = listOf(
        BannerVO(
            id = "0",
            text = "",
            deeplink = "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcQIi87YAimb1wRnoIj4VahH_ZAXYTCeX10-AWTlWc40&s"
        ),
        BannerVO(
            id = "1",
            text = "error-image",
            deeplink = "google.com"
        ),
        BannerVO(
            id = "2",
            text = "",
            deeplink = "https://static01.nyt.com/images/2021/09/14/science/07CAT-STRIPES/07CAT-STRIPES-mediumSquareAt3X-v2.jpg"
        ),
        BannerVO(
            id = "3",
            text = "",
            deeplink = "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcQIi87YAimb1wRnoIj4VahH_ZAXYTCeX10-AWTlWc40&s"
        )
    )
    /**
     * Same ids, texts and deeplinks as imageBanners, entry for entry, built as PromoBannerDTO
     * instead of BannerVO.
     */
    val promoBanners = listOf(
        PromoBannerDTO(
            id = "0",
            deeplink = "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcQIi87YAimb1wRnoIj4VahH_ZAXYTCeX10-AWTlWc40&s",
            text = ""
        ),
        PromoBannerDTO(
            id = "1",
            deeplink = "google.com",
            text = "error-image"
        ),
        PromoBannerDTO(
            id = "2",
            deeplink = "https://static01.nyt.com/images/2021/09/14/science/07CAT-STRIPES/07CAT-STRIPES-mediumSquareAt3X-v2.jpg",
            text = ""
        ),
        PromoBannerDTO(
            id = "3",
            deeplink = "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcQIi87YAimb1wRnoIj4VahH_ZAXYTCeX10-AWTlWc40&s",
            text = ""
        )
    )
    /**
     * The four unnamed arguments after badge are positional, so they depend on the order of
     * RatingVO's parameters that follow badge.
     */
    val ratingItems = listOf(
        RatingVO(
            id = "Просроченные отгрузки",
            type = RatingTypeVO.PRICE_INDEX,
            value = "5%",
            badge = RatingBadgeVO.OVERPRICE,
            null,
            "",
            "",
            ""
        ),
        RatingVO(
            id = "rating",
            type = RatingTypeVO.DELIVERY_DELAY,
            value = "2",
            badge = RatingBadgeVO.NO_DATA,
            null,
            "",
            "",
            ""
        )
    )
}
