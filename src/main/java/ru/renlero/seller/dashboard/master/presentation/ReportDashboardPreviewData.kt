/*
 * Sample dashboard content held in one internal object: four image banners, the same four banners
 * again as response DTOs, and two rating rows. The lists are fixed values with nothing computed at
 * runtime, and no state is shared with other code.
 */
package ru.renlero.seller.dashboard.master.presentation

import dashboard.model.PromoBannerVO
import dashboard.model.RatingVO
import ru.renlero.seller.dashboard.master.model.response.PromoBannerDTO
import ru.renlero.seller.dashboard.master.presentation.model.RatingBadgeVO
import ru.renlero.seller.dashboard.master.presentation.model.RatingTypeVO

internal object ReportDashboardPreviewData {
    /**
     * Entry "1" is the only one whose imageUrl has no scheme and no image path, and the only one
     * whose url is non-empty. Entries "0" and "3" share the same imageUrl and differ only by id.
     */
    val imageBanners = listOf(
        PromoBannerVO(
            id = "0",
            url = "",
            imageUrl = "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcQIi87YAimb1wRnoIj4VahH_ZAXYTCeX10-AWTlWc40&s"
        ),
        PromoBannerVO(
            id = "1",
            url = "error-image",
            imageUrl = "google.com"
        ),
        PromoBannerVO(
            id = "2",
            url = "",
            imageUrl = "https://static01.nyt.com/images/2021/09/14/science/07CAT-STRIPES/07CAT-STRIPES-mediumSquareAt3X-v2.jpg"
        ),
        PromoBannerVO(
            id = "3",
            url = "",
            imageUrl = "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcQIi87YAimb1wRnoIj4VahH_ZAXYTCeX10-AWTlWc40&s"
        )
    )
    /**
     * These mirror imageBanners entry for entry, with the same ids, imageUrl and url values, but
     * as DTOs. Swapping the argument order has no effect because every argument is named.
     */
    val promoBanners = listOf(
        PromoBannerDTO(
            id = "0",
            imageUrl = "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcQIi87YAimb1wRnoIj4VahH_ZAXYTCeX10-AWTlWc40&s",
            url = ""
        ),
        PromoBannerDTO(
            id = "1",
            imageUrl = "google.com",
            url = "error-image"
        ),
        PromoBannerDTO(
            id = "2",
            imageUrl = "https://static01.nyt.com/images/2021/09/14/science/07CAT-STRIPES/07CAT-STRIPES-mediumSquareAt3X-v2.jpg",
            url = ""
        ),
        PromoBannerDTO(
            id = "3",
            imageUrl = "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcQIi87YAimb1wRnoIj4VahH_ZAXYTCeX10-AWTlWc40&s",
            url = ""
        )
    )
    /**
     * The four trailing positional arguments fill the constructor parameters that follow badge, in
     * declaration order. Kotlin accepts positional arguments after named ones only because each
     * named argument here sits at its own position.
     */
    val ratingItems = listOf(
        RatingVO(
            name = "Просроченные отгрузки",
            ratingType = RatingTypeVO.PRICE_INDEX,
            value = "5%",
            badge = RatingBadgeVO.OVERPRICE,
            null,
            "",
            "",
            ""
        ),
        RatingVO(
            name = "rating",
            ratingType = RatingTypeVO.DELIVERY_DELAY,
            value = "2",
            badge = RatingBadgeVO.NO_DATA,
            null,
            "",
            "",
            ""
        )
    )
}
