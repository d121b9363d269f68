/*
 * Loads warehouse order counts for a fourteen-day window ending today and turns them into
 * waterfall bar data. The FBO and FBS sections each go through mapWarehouseData, and the optional
 * FBS summary counts are formatted as capped strings by CountFormatter. Sections missing from the
 * response stay null in the result.
 */
package ru.renlero.seller.dashboard.master.domain.usecase

import auth.state.AccountRepository
import dashboard.model.FbsSummaryViewData
import dashboard.model.WaterfallVO
import dashboard.model.WaterfallsData
import java.time.LocalDate
import kotlin.math.roundToInt
import ru.renlero.seller.dashboard.common.data.repository.DashboardRepository
import ru.renlero.seller.dashboard.master.model.requests.WarehouseRequest
import ru.renlero.seller.dashboard.master.model.response.WarehouseData

class GetWarehouseDataUseCase(
    private val userRepository: AccountRepository,
    private val dashboardRepository: DashboardRepository,
    private val mapper: CountFormatter,
) {

    suspend fun execute(forceRefresh: Boolean): WaterfallsData {
        // The window is today and the thirteen days before it; the earlier date is sent as
        // dateFrom and today as dateTo.
        val from = LocalDate.now()
        val to = LocalDate.now().minusDays(13)
        val warehouseRequest = WarehouseRequest(
            companyId = userRepository.getToken() ?: "",
            dateFrom = to,
            dateTo = from,
            fboEnabled = userRepository.isSynced(),
            fbsEnabled = userRepository.isRefreshing(),
        )

        return dashboardRepository
            .getWarehouseData(warehouseRequest, forceRefresh)
            .let {
                // A section absent from the response is not mapped and remains null.
                val fbo = it.fbo?.run(::mapWarehouseData)
                val fbs = it.fbs?.run(::mapWarehouseData)
                val fbsSummary = it.fbsSummary?.run {
                    FbsSummaryViewData(
                        awaitingPackagingToday = mapper.formatCount(awaitingPackagingToday),
                        awaitingDeliverToday = mapper.formatCount(awaitingDeliverToday),
                        arbitration = mapper.formatCount(arbitration)
                    )
                }

                WaterfallsData(fbo, fbs, fbsSummary)
            }
    }

    /**
     * Each bar weight is its count, but a non-zero count below the threshold is lifted to the
     * threshold. Example: packaging 2, deliver 0, cancelled 1, delivered 200 and delivering 0 give
     * a total of 203 and a threshold of round(203 × 0.0136) = 3, so the awaiting and cancelled
     * weights become 3, delivered stays 200 and delivering stays 0.
     */
    private fun mapWarehouseData(warehouseData: WarehouseData): WaterfallVO {
        val awaitingPackaging = warehouseData.awaitingPackaging
        val awaitingDeliver = warehouseData.awaitingDeliver
        val cancelled = warehouseData.cancelled
        val delivered = warehouseData.delivered
        val delivering = warehouseData.delivering
        // Non-zero bars are raised to at least this share of the total
        val maxValue = ((awaitingPackaging + awaitingDeliver + cancelled +
                delivered + delivering) * KOEF_MIN_BAR_HEIGHT).roundToInt().let { if (it < 0) 0 else it }
        // Awaiting-packaging and awaiting-delivery counts share one bar.
        val awaitingCount = awaitingPackaging + awaitingDeliver
        return WaterfallVO(
            awaitingPackagingAndDeliver = awaitingCount.toString(),
            awaitingPackagingAndDeliverWeight = if (awaitingCount > 0 && awaitingCount < maxValue) {
                maxValue
            } else {
                awaitingCount
            },
            delivering = delivering.toString(),
            deliveringWeight = if (delivering > 0 && delivering < maxValue) maxValue else delivering,
            delivered = delivered.toString(),
            deliveredWeight = if (delivered > 0 && delivered < maxValue) maxValue else delivered,
            cancelled = cancelled.toString(),
            cancelledWeight = if (cancelled > 0 && cancelled < maxValue) maxValue else cancelled,
            total = (
                    awaitingPackaging + awaitingDeliver + cancelled + delivered + delivering
                    ).toString()
        )
    }

    companion object {
        private const val KOEF_MIN_BAR_HEIGHT = 0.013605442f
    }

    class CountFormatter {

        /**
         * Negative counts show as "0" and counts of 10000 or more as "9999+"; for example, -5
         * gives "0" and 12000 gives "9999+".
         */
        fun formatCount(value: Int): String {
            val valueInt = if (value < 0) 0 else value

            return if (value < 10000) valueInt.toString() else "9999+"
        }
    }
}
