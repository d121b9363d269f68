/*
 * Fetches dashboard data through UserApi and keeps each result in its own in-memory storage. Each
 * cached getter returns the stored value unless it is missing or forceUpdate is true; otherwise it
 * calls the API and writes the response back before returning it. The category tree and promo
 * banners are fetched on every call. The competitive-position request is filtered by category info
 * saved from the previous competitive-position response, so results depend on the order of earlier
 * calls.
 */
package ru.renlero.seller_app.dashboard.common.data.repository

import kotlin.collections.firstOrNull
import ru.renlero.seller_app.common.data.api.UserApi
import ru.renlero.seller_app.dashboard.common.data.storage.CompetitivePositionInMemoryStorage
import ru.renlero.seller_app.dashboard.common.data.storage.FinanceReportInMemoryStorage
import ru.renlero.seller_app.dashboard.common.data.storage.QualityIndicesStorage
import ru.renlero.seller_app.dashboard.common.data.storage.RatingsInMemoryStorage
import ru.renlero.seller_app.dashboard.common.data.storage.WarehouseInfoStorage
import ru.renlero.seller_app.dashboard.competitivePosition.model.request.CompetitiveFilter
import ru.renlero.seller_app.dashboard.competitivePosition.model.request.CompetitivePositionRequest
import ru.renlero.seller_app.dashboard.competitivePosition.model.response.CompetitivePositionCategoryInfoDTO
import ru.renlero.seller_app.dashboard.competitivePosition.model.response.CompetitivePositionDTO
import ru.renlero.seller_app.dashboard.domain.model.WarehousesInfo
import ru.renlero.seller_app.dashboard.finaceHistory.master.domain.model.FinanceReportDTO
import ru.renlero.seller_app.dashboard.master.model.requests.WarehouseRequest
import ru.renlero.seller_app.dashboard.master.model.response.QualityIndexInfo
import ru.renlero.seller_app.dashboard.master.model.response.RatingDTO

class DashboardRepository(
    private val userApi: UserApi,
    private val warehouseInfoStorage: WarehouseInfoStorage,
    private val qualityIndicesStorage: QualityIndicesStorage,
    private val ratingsInMemoryStorage: RatingsInMemoryStorage,
    private val competitivePositionInMemoryStorage: CompetitivePositionInMemoryStorage,
    private val financeReportInMemoryStorage: FinanceReportInMemoryStorage,
) {

    /**
     * Always calls the API, then stores the tree in the competitive-position storage's categories
     * field; nothing in this class reads that field.
     */
    suspend fun getCategoriesTree() = userApi.getCategoryTree().apply {
        competitivePositionInMemoryStorage.categories = this
    }

    suspend fun getCompetitivePosition(forceUpdate: Boolean): List<CompetitivePositionDTO> {
        val info = competitivePositionInMemoryStorage.categoryInfo
        val positionDTOs = competitivePositionInMemoryStorage.positions
        // A null positions field means nothing is cached yet. An empty list is non-null, so it
        // counts as cached.
        return if (forceUpdate || positionDTOs == null) {
            // On the first call, or while no category info has been saved, the request has no
            // filter.
            val filter = if (info == null) {
                null
            } else {
                CompetitiveFilter(info)
            }
            val request = CompetitivePositionRequest(filter)
            userApi.getCompetitivePosition(request).apply {
                // Only the first position is used to remember the category for the next request's
                // filter. An empty response leaves the saved category info as it was.
                firstOrNull()?.let {
                    // When the first item's categoryId is "0", the saved category info is not
                    // overwritten.
                    if (it.categoryId != "0") {
                        competitivePositionInMemoryStorage.categoryInfo = CompetitivePositionCategoryInfoDTO(
                            id = it.categoryId,
                            categoryName = it.categoryName
                        )
                    }
                }
            }.also {
                // Stores the response even when it is empty, so later calls without forceUpdate
                // return that empty list.
                competitivePositionInMemoryStorage.positions = it
            }
        } else positionDTOs
    }

    suspend fun getFinanceReport(companyId: Long?, forceUpdate: Boolean): FinanceReportDTO {
        // Reports are cached per companyId, and null is a valid key, so it has its own entry.
        val report = financeReportInMemoryStorage.reports[companyId]
        return if (report == null || forceUpdate) {
            userApi.getFinanceReport(companyId).also {
                financeReportInMemoryStorage.reports[companyId] = it
            }
        } else report
    }

    suspend fun getPromoBanners() = userApi.getPromoBanners().banners

    suspend fun getQualityIndices(forceUpdate: Boolean): QualityIndexInfo {
        val qualityIndices = qualityIndicesStorage.info
        return if (qualityIndices == null || forceUpdate) {
            userApi.getQualityIndices().apply { qualityIndicesStorage.info = this }
        } else qualityIndices
    }

    suspend fun getRating(forceUpdate: Boolean): List<RatingDTO> {
        val ratings = ratingsInMemoryStorage.ratings
        return if (ratings == null || forceUpdate) {
            // Only the ratings list from the response is cached and returned.
            userApi.getRatings().ratings.apply { ratingsInMemoryStorage.ratings = this }
        } else ratings
    }

    suspend fun getWarehouseData(request: WarehouseRequest, forceUpdate: Boolean): WarehousesInfo {
        // TODO учесть даты в запросе
        val warehouseInfo = warehouseInfoStorage.infoByDate[request.dateFrom.toString()]
        return if (warehouseInfo == null || forceUpdate) {
            userApi.getWarehouseData(request).apply { warehouseInfoStorage.infoByDate[request.dateFrom.toString()] = this }
        } else warehouseInfo
    }

}
