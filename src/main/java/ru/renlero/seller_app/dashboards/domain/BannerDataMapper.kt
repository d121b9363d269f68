/*
 * Maps a domain Banner to the presentation BannerData, carrying over title, text as message, and
 * id, while the severity is always ALERT whatever the banner holds.
 */
package ru.renlero.seller_app.dashboards.domain

import ru.renlero.seller_app.dashboards.domain.model.Banner
import ru.renlero.seller_app.dashboards.presentation.view.BannerData
import ru.renlero.seller_app.dashboards.presentation.view.BaseBanner

internal object BannerDataMapper : (Banner) -> BannerData {
    override operator fun invoke(banner: Banner): BannerData =
        BannerData(
            title = banner.title,
            message = banner.text,
            severity = BaseBanner.Severity.ALERT,
            id = banner.id
        )

}
