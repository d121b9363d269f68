/*
 * Serves dashboard data from DashboardApi and keeps some results in injected in-memory storages.
 * Warehouse info is cached per start date, ratings as one list, competitive positions as one list
 * with a remembered category filter, and finance reports per report id. Each of those methods
 * returns the stored value unless it is missing or refresh is true, and then fetches and
 * overwrites it. Banners, promo banners, report periods and the category tree are fetched on every
 * call.
 */
package ru.renlero.seller.dashboard.common.data.repository

import ru.renlero.seller.dashboard.common.data.storage.CompetitiveMapStorage
import ru.renlero.seller.dashboard.common.data.storage.CompetitivePositionStorage
import ru.renlero.seller.dashboard.common.data.storage.GenericMapStorage
import ru.renlero.seller.dashboard.common.data.storage.RatingStorage
import ru.renlero.seller.dashboard.competitivePosition.model.request.CompetitiveFilter
import ru.renlero.seller.dashboard.competitivePosition.model.request.CompetitivePositionRequest
import ru.renlero.seller.dashboard.competitivePosition.model.response.CompetitivePositionCategoryDTO
import ru.renlero.seller.dashboard.competitivePosition.model.response.CompetitivePositionCategoryInfoDTO
import ru.renlero.seller.dashboard.competitivePosition.model.response.CompetitivePositionDTO
import ru.renlero.seller.dashboard.core.api.DashboardApi
import ru.renlero.seller.dashboard.finaceHistory.master.domain.model.FinanceReportDTO
import ru.renlero.seller.dashboard.finaceHistory.master.domain.model.PeriodDTO
import ru.renlero.seller.dashboard.master.model.requests.BannersRequest
import ru.renlero.seller.dashboard.master.model.requests.WarehouseRequest
import ru.renlero.seller.dashboard.master.model.response.BannerDTO
import ru.renlero.seller.dashboard.master.model.response.PromoBannerDTO
import ru.renlero.seller.dashboard.master.model.response.RatingDTO
import ru.renlero.seller.dashboard.master.model.response.WarehousesInfo

class DashboardRepository(
    val api: DashboardApi,
    private val warehouseInfoStorage: GenericMapStorage,
    private val ratingsInMemoryStorage: RatingStorage,
    private val competitivePositionInMemoryStorage: CompetitivePositionStorage,
    private val financeReportInMemoryStorage: CompetitiveMapStorage
) {

    suspend fun getWarehouseData(request: WarehouseRequest, refresh: Boolean): WarehousesInfo {
        // The cache key is the string form of request.dateFrom, so requests with the same start
        // date share one entry even if other fields differ.
        val warehouse: WarehousesInfo? = warehouseInfoStorage.entries[request.dateFrom.toString()] as WarehousesInfo?
        if (warehouse == null || refresh) {
            // apply stores the fetched value before it is returned, so the next call without
            // refresh is served from memory. If the API call throws, the old entry stays.
            return api.getWarehouseData(request).apply {
                warehouseInfoStorage.entries[request.dateFrom.toString()] = this
            }
        }
        return warehouse
    }

    suspend fun getRating(refresh: Boolean): List<RatingDTO> {
        // Ratings sit in a single slot with no key, so one fetched list answers every later call
        // until refresh.
        val list = ratingsInMemoryStorage.ratings
        if (list == null || refresh) {
            return api.getRatings().ratings.apply {
                ratingsInMemoryStorage.ratings = this
            }
        }
        return list
    }

    suspend fun getBanners(request: BannersRequest): List<BannerDTO> {
        return api.getBanners(request)
    }

    /**
     * Only the banners list inside the response is returned.
     */
    suspend fun getPromoBanners(): List<PromoBannerDTO> {
        return api.getPromoBanners().banners
    }

    /** The competitive-position state: the chosen category, the tree and the positions loaded. */
    val competitivePositionStorage: CompetitivePositionStorage
        get() = competitivePositionInMemoryStorage

    suspend fun getCategoriesTree(): List<CompetitivePositionCategoryDTO> {
        // The tree is always fetched, and is also written into storage for readers of
        // competitivePositionStorage.
        return api.getCategoryTree().apply { competitivePositionInMemoryStorage.categories = this }
    }

    suspend fun getCompetitivePosition(refresh: Boolean): List<CompetitivePositionDTO> {
        // The filter comes from the category remembered by an earlier fetch. When none is
        // remembered, it is null and the request goes out unfiltered.
        val filter = competitivePositionInMemoryStorage.competitivePositionCategoryInfo?.let { CompetitiveFilter(it) }
        val positionDto = competitivePositionInMemoryStorage.positions
        // Order matters. The filter is read before the call, then the remembered category may
        // change, then positions are stored. Example: if the first position has categoryId "15",
        // the next refresh filters by 15. If it has "0", the old category is kept.
        return if (positionDto == null || refresh) {
            // Only the first position's category is remembered, and only when it is not "0"
            api.getCompetitivePosition(CompetitivePositionRequest(filter)).apply { this.firstOrNull()?.firstInCategory()?.let { competitivePositionInMemoryStorage.competitivePositionCategoryInfo = it } }
                .apply { competitivePositionInMemoryStorage.positions = this }
        } else {
            positionDto
        }
    }

    private fun CompetitivePositionDTO.firstInCategory(): CompetitivePositionCategoryInfoDTO? {
        // Returning null for "0" makes the caller skip the update rather than store that id.
        return if (this.categoryId != "0")
            CompetitivePositionCategoryInfoDTO(
                this.categoryId,
                this.categoryLevel
            ) else null
    }



    suspend fun getFinanceReportPeriods(): List<PeriodDTO> {
        return api.getFinanceReportPeriods()
    }

    suspend fun getFinanceReport(reportId: Long?, refresh: Boolean): FinanceReportDTO {
        // The map is keyed by the nullable reportId, so a null id is cached under its own entry.
        val report = financeReportInMemoryStorage.entries[reportId] as FinanceReportDTO?
        if (report == null || refresh) {
            return api.getFinanceReport(reportId).apply {
                financeReportInMemoryStorage.entries[reportId] = this
            }
        }
        return report
    }

}
