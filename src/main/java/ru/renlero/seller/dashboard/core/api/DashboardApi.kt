/*
 * Declares, as a Retrofit interface, the suspend HTTP calls behind the seller dashboard. Each
 * function binds one relative path to a response type that the configured converter builds. POST
 * methods send their request object as the body, and GET methods carry no body. As Retrofit
 * suspend functions, they run inside coroutines and throw on transport or non-2xx failures instead
 * of returning a partial result.
 */
package ru.renlero.seller.dashboard.core.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import ru.renlero.seller.dashboard.competitivePosition.model.request.CompetitivePositionRequest
import ru.renlero.seller.dashboard.competitivePosition.model.response.CompetitivePositionCategoryDTO
import ru.renlero.seller.dashboard.competitivePosition.model.response.CompetitivePositionDTO
import ru.renlero.seller.dashboard.finaceHistory.master.domain.model.FinanceReportDTO
import ru.renlero.seller.dashboard.finaceHistory.master.domain.model.PeriodDTO
import ru.renlero.seller.dashboard.master.model.requests.BannersRequest
import ru.renlero.seller.dashboard.master.model.requests.ChartDaysRequest
import ru.renlero.seller.dashboard.master.model.requests.WarehouseRequest
import ru.renlero.seller.dashboard.master.model.response.BannerDTO
import ru.renlero.seller.dashboard.master.model.response.ChartDayDTO
import ru.renlero.seller.dashboard.master.model.response.PromoBannersResponse
import ru.renlero.seller.dashboard.master.model.response.RatingsResponse
import ru.renlero.seller.dashboard.master.model.response.WarehousesInfo
import ru.renlero.seller_app.core.network.adapters.qualifiers.SkipBadElements

interface DashboardApi {

    /**
     * This is the only call here marked with the SkipBadElements qualifier, so its list is parsed
     * through the adapter that qualifier selects.
     */
    @SkipBadElements
    @POST("v1/notice/list")
    suspend fun getBanners(@Body bannersRequest: BannersRequest): List<BannerDTO>

    /**
     * The request parameter's type is ChartDaysRequest, and it is sent as the POST body.
     */
    @POST("v2/dashboard/orders-stats")
    suspend fun getChartDays(@Body bannersRequest: ChartDaysRequest): List<ChartDayDTO>

    @GET("v1/analytics/category/sold/tree")
    suspend fun getCategoryTree(): List<CompetitivePositionCategoryDTO>

    /**
     * Unlike getBanners, this call returns a single wrapper response object rather than a list.
     */
    @GET("v1/banner/list")
    suspend fun getPromoBanners(): PromoBannersResponse

    @GET("v1/rating/products")
    suspend fun getRatings(): RatingsResponse

    @POST("v2/orders/posting-stats")
    suspend fun getWarehouseData(@Body warehouseRequest: WarehouseRequest): WarehousesInfo

    @POST("v1/analytics/competitive_position/tabs")
    suspend fun getCompetitivePosition(
        @Body defaultCategoryRequest: CompetitivePositionRequest
    ): List<CompetitivePositionDTO>

    @GET("v1/finance/periods")
    suspend fun getFinanceReportPeriods(): List<PeriodDTO>

    /**
     * Retrofit leaves out a query parameter whose value is null. A null periodId therefore
     * requests the bare path, while 42 requests "v2/finance/period/detailed?period_id=42".
     */
    @GET("v2/finance/period/detailed")
    suspend fun getFinanceReport(@Query("period_id") periodId: Long?): FinanceReportDTO
}
