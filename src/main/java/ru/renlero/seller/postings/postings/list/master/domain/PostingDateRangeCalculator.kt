package ru.renlero.seller.postings.postings.list.master.domain

import java.time.LocalDate

import delivery.DateRange

import ru.renlero.seller.postings.postings.common.presentation.vo.PostingStatusVO
import ru.renlero.seller.postings.postings.common.presentation.vo.WarehouseTypeVO

object PostingDateRangeCalculator {

    /**
     * Расчет диапазона дат с учетом специальной логики для FBS AwaitingPacking/Arbitration
     * (первый статус в списке AwaitingPacking/Arbitration и склад FBS)
     *
     * -   Today: при специальной логике -- [today-90; today], иначе [today; today]
     * -  Yesterday: [today+1; today+1]
     * -    LastWeek: при специальной логике -- [today-90; today+13], иначе [today-13; today]
     * -  LastMonth: [today-90; today+90]
     * -     Custom: [startDate; endDate]
     *
     * В остальных случаях [today-90; today+90]
     */
    fun calculateDateRange(
        dateRange: DateRange?,
        warehouseType: WarehouseTypeVO,
        statusList: List<PostingStatusVO?>,
    ): Pair<LocalDate, LocalDate> {
        // LocalDate.now() uses the device's default time zone, so all bounds move at local
        // midnight and are recomputed on each call.
        val currentDate = LocalDate.now()
        val isFbs = warehouseType == WarehouseTypeVO.FBS
        // Only the first status counts; an empty list or a null first entry turns the FBS special
        // case off.
        val status = statusList.firstOrNull()
        val isAwaitingPackingOrArbitrationWithFbs = status?.isAwaitingOrArbitration() == true && isFbs

        return when (dateRange) {
            is DateRange.Today -> {
                if (isAwaitingPackingOrArbitrationWithFbs) {
                    // In the special case Today reaches back 90 days instead of covering today
                    // alone.
                    Pair(currentDate.minusDays(90), currentDate)
                } else {
                    Pair(currentDate, currentDate)
                }
            }
            is DateRange.Yesterday -> {
                Pair(currentDate.plusDays(1), currentDate.plusDays(1))
            }
            is DateRange.LastWeek -> {
                if (isAwaitingPackingOrArbitrationWithFbs) {
                    Pair(currentDate.minusDays(90), currentDate.plusDays(13))
                } else {
                    Pair(currentDate.minusDays(13), currentDate)
                }
            }
            is DateRange.LastMonth -> {
                Pair(currentDate.minusDays(90), currentDate.plusDays(90))
            }
            is DateRange.Custom -> {
                // Custom bounds are passed through unchecked; a start after the end is not
                // swapped.
                Pair(dateRange.startDate, dateRange.endDate)
            }
            else -> {
                // A null dateRange and any other variant fall back to 90 days either side of
                // today.
                Pair(currentDate.minusDays(90), currentDate.plusDays(90))
            }
        }
    }
}
