/*
 * Fetches promo banners from the dashboard repository and copies each one's id, image URL and link
 * into a view object, keeping the repository's order.
 */
package ru.renlero.seller.dashboard.master.domain.usecase

import ru.renlero.seller.dashboard.common.data.repository.DashboardRepository
import ru.renlero.seller.dashboard.master.domain.mappers.PromoBannerMapper
import dashboard.model.PromoBannerVO

class GetPromoBannersUseCase(
    private val dashboardRepository: DashboardRepository,
    private val promoBannerMapper: PromoBannerMapper,
) {
    suspend fun execute(): List<PromoBannerVO> {
        val promoBanners = dashboardRepository.getPromoBanners()

        return promoBanners.map { promoBannerDTO ->
            PromoBannerVO(
                id = promoBannerDTO.id,
                imageUrl = promoBannerDTO.imageUrl,
                url = promoBannerDTO.url,
            )
        }
    }
}
