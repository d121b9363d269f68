/*
 * Builds the dashboard warehouse block for the last 14 days. execute reads the company id and the
 * FBO/FBS flags from UserRepository, sends them with a date window to DashboardRepository, then
 * converts the reply. The fbs and fbo parts each go through mapWarehouse, which produces display
 * strings plus bar values that have a minimum size. The summary goes through CountFormatter, which
 * caps its text at 9999+. Any part missing from the reply stays null in the result.
 */
package ru.renlero.seller_app.dashboard.master.domain.usecase

import java.time.LocalDate
import math.MathUtils
import ru.renlero.seller_app.dashboard.common.data.repository.DashboardRepository
import ru.renlero.seller_app.dashboard.domain.model.WarehouseData
import ru.renlero.seller_app.dashboard.master.model.requests.WarehouseRequest
import user.UserRepository
import warehouse.FbsSummaryModel
import warehouse.WarehouseCounts
import warehouse.WarehouseResult

class GetWarehouseDataUseCase(
    private val userRepository: UserRepository,
    private val dashboardRepository: DashboardRepository,
    private val mapper: CountFormatter
) {

    /**
     * bypassCache is passed straight to the repository, and the class keeps no state between
     * calls.
     */
    suspend fun execute(bypassCache: Boolean): WarehouseResult {
        val dateTo = LocalDate.now()
        // Subtracting 13 days gives a window of 14 calendar days counting today; for example, if
        // today is the 20th, the window runs from the 7th to the 20th.
        val dateFrom = LocalDate.now().minusDays(13L)
        val request = WarehouseRequest(
            companyId = userRepository.getCompanyId().orEmpty(),
            dateFrom = dateFrom,
            dateTo = dateTo,
            fboEnabled = userRepository.isFboEnabled(),
            fbsEnabled = userRepository.isFbsEnabled()
        )
        val data = dashboardRepository.getWarehouseData(request, bypassCache)
        return WarehouseResult(
            fbsCounts = data.fbs?.mapWarehouse(),
            fboCounts = data.fbo?.mapWarehouse(),
            summary = data.summary?.let {
                FbsSummaryModel(
                    fbs = mapper.formatCount(it.fbs),
                    fbo = mapper.formatCount(it.fbo),
                    total = mapper.formatCount(it.total)
                )
            }
        )
    }

    private fun WarehouseData.mapWarehouse(): WarehouseCounts {
        // The grand total adds all five counters. It is shown unchanged as totalNumber and is the
        // base for the minimum bar value, which is clamped to 0 if negative.
        val totalAwaitingCount = fbo + fbs + fboExtra + fbsExtra + extra
        // Non-zero values smaller than this share of the total are raised to it.
        val totalCount = MathUtils.roundToInt(totalAwaitingCount * 0.013605442f).takeIf { it >= 0 } ?: 0
        // Each Value field keeps zero as zero and lifts small positive counts to totalCount, while
        // the matching string keeps the real number. For example, a total of 1000 gives a floor
        // from about 13.6 before rounding, so processing 5 shows "5" but its value is lifted to
        // that floor.
        return WarehouseCounts(
            delivery = (fbo + fbs).toString(),
            deliveryValue = (fbo + fbs).let { if (it > 0 && it < totalCount) totalCount else it },
            processing = extra.toString(),
            processingValue = extra.let { if (it > 0 && it < totalCount) totalCount else it },
            totalAwaitingDelivery = fbsExtra.toString(),
            totalAwaitingDeliveryValue = fbsExtra.let { if (it > 0 && it < totalCount) totalCount else it },
            totalAwaitingAssembly = fboExtra.toString(),
            totalAwaitingAssemblyValue = fboExtra.let { if (it > 0 && it < totalCount) totalCount else it },
            totalNumber = totalAwaitingCount.toString()
        )
    }

    class CountFormatter {

        /**
         * Negative counts show as "0" and anything from 10000 up shows as "9999+", so 12345
         * becomes "9999+" while 9999 stays "9999".
         */
        fun formatCount(count: Int): String {
            val safeCount = if (count < 0) 0 else count
            return if (safeCount < 10000) {
                safeCount.toString()
            } else {
                "9999+"
            }
        }
    }
}
