/*
 * Builds the dashboard banner list. It requests banners with the account token, reads the locally
 * stored set of dismissed banner ids, drops every banner whose id is in that set, and maps the
 * rest into items that all carry ALERT severity.
 */
package ru.renlero.seller.dashboard.master.domain.usecase

import auth.state.AccountRepository
import app.core.time.UiText
import dashboard.model.BannerItemData
import ru.renlero.seller.dashboard.common.data.repository.DashboardRepository
import ru.renlero.seller.dashboard.common.data.storage.DashboardSettingsRepository
import ru.renlero.seller.dashboard.master.model.requests.BannersRequest
import ru.renlero.seller.dashboard.master.presentation.model.BannerSeverity

class GetBannersUseCase(
    private val userRepository: AccountRepository,
    private val dashboardRepository: DashboardRepository,
    private val settingsRepository: DashboardSettingsRepository,
) {

    suspend fun execute(): List<BannerItemData> {
        // With no token the request still goes out, carrying an empty string.
        val token = userRepository.getToken() ?: ""
        val banners = dashboardRepository.getBanners(BannersRequest(token))
        val dismissedIds = settingsRepository.storage.getStringSet(DISMISSED_BANNERS)

        // The sequence filters and maps each banner lazily, then builds the result list once with
        // toList.
        return banners
            .asSequence()
            .filter { bannerDTO -> bannerDTO.id !in dismissedIds }
            .map { bannerDTO ->
                BannerItemData(
                    title = bannerDTO.title,
                    message = app.core.time.UiText.PlainText(bannerDTO.text),
                    severity = BannerSeverity.ALERT,
                    id = bannerDTO.id,
                )
            }
            .toList()
    }

    companion object {
        private const val DISMISSED_BANNERS = "dismissed_banners"
    }
}
