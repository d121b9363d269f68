/*
 * Builds the dashboard banner list. Banners fetched for the user's company are filtered against
 * the ids the user has dismissed, which are kept in preferences. The rest are wrapped as
 * alert-level banner data.
 */
package ru.renlero.seller_app.dashboard.master.domain.usecase

import dashboarditems.BannerData
import ru.renlero.seller_app.dashboard.common.data.repository.DashboardRepository
import ru.renlero.seller_app.dashboard.common.data.storage.DashboardSettingsRepository
import ru.renlero.seller_app.dashboard.master.model.requests.BannersRequest
import ru.renlero.seller_app.dashboard.master.presentation.model.BannerSeverity
import uitext.BannerText
import user.UserRepository

class GetBannersUseCase(
    private val userRepository: UserRepository,
    private val dashboardRepository: DashboardRepository,
    private val settingPersistenceStorage: DashboardSettingsRepository,
) {
    suspend fun execute(): List<BannerData> {
        val request = BannersRequest(companyId = userRepository.getCompanyId().orEmpty())
        val apiBanners = dashboardRepository.api.getBanners(request)
        // A missing dismissed set counts as empty, so every fetched banner passes the filter.
        val dismissedIds = settingPersistenceStorage.storage.preferences
            .getStringSet("dismissed_banners", emptySet()) ?: emptySet()

        // The API order is kept, and every banner gets ALERT severity with its text as a literal.
        return apiBanners
            .asSequence()
            .filter { it.id !in dismissedIds }
            .map { item ->
                BannerData(
                    title = item.title,
                    message = BannerText.BannerTextLiteral(item.text),
                    severity = BannerSeverity.ALERT,
                    id = item.id,
                )
            }
            .toList()
    }
}
