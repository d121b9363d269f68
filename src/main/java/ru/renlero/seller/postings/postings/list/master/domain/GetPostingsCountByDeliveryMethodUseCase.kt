/*
 * Requests posting counts per delivery method for the repository's selected warehouse type and the
 * given statuses and date range, then fills shared caches from that single response. The date
 * calculator turns the range into start and end dates, which go into either the cutoff fields or
 * the processed-at fields of the request. From the response come the raw counts, a list of
 * warehouse filters ordered by total postings, and a narrower subset for the carriage search
 * filter. All three are written to shared state, so anything reading those caches sees new values
 * only after execute returns.
 */
package ru.renlero.seller.postings.postings.list.master.domain

import delivery.DateRange
import delivery.DeliveryMethodVO
import delivery.WarehouseVO
import ru.renlero.seller.postings.postings.common.data.PostingInMemoryStorage
import ru.renlero.seller.postings.postings.common.data.PostingsRepository
import ru.renlero.seller.postings.postings.common.data.model.request.CountByDeliveryMethodRequest
import ru.renlero.seller.postings.postings.common.domain.mappers.DeliveryMethodMapper
import ru.renlero.seller.postings.postings.common.domain.mappers.PostingStatusMapper
import ru.renlero.seller.postings.postings.common.presentation.vo.PostingStatusVO
import ru.renlero.seller.postings.postings.common.presentation.vo.WarehouseTypeVO
import search2.SearchFilterState

class GetPostingsCountByDeliveryMethodUseCase(
    internal val postingsRepository: PostingsRepository,
    private val postingCache: PostingInMemoryStorage,
    private val carriageCache: SearchFilterState,
    private val statusMapper: PostingStatusMapper,
    private val deliveryMethodMapper: DeliveryMethodMapper,
    private val getSelectedStatusListUseCase: StatusFilterResolver,
    private val getStartEndDateUseCase: PostingDateRangeCalculator,
) {
    suspend fun execute(dateRange: DateRange, statusList: List<PostingStatusVO>) {
        val warehouseType = postingsRepository.getSelectedWarehouseType()

        val isFbs = warehouseType == WarehouseTypeVO.FBS
        // Cutoff mode needs both an FBS warehouse and a first status for which
        // isAwaitingOrArbitration is true. Only the first element is checked, and an empty status
        // list turns the mode off.
        val isCutoffMode = statusList.firstOrNull()?.isAwaitingOrArbitration() == true && isFbs

        val (start, end) = getStartEndDateUseCase.calculateDateRange(
            dateRange = dateRange,
            warehouseType = warehouseType,
            statusList = statusList,
        )

        // In cutoff mode the range goes to the cutoff dates, otherwise to the processed-at dates
        val cutoffFrom = if (isCutoffMode) start else null
        val cutoffTo = if (isCutoffMode) end else null
        val processedAtFrom = if (isCutoffMode) null else start
        val processedAtTo = if (isCutoffMode) null else end

        // Delivery method, provider and warehouse stay null, so the response is not narrowed by
        // them. Statuses that the mapper maps to null are dropped from the aliases.
        val countByDeliveryMapRequest = CountByDeliveryMethodRequest(
            cutoffFrom = cutoffFrom,
            cutoffTo = cutoffTo,
            deliveryMethodId = null,
            processedAtFrom = processedAtFrom,
            processedAtTo = processedAtTo,
            statusesAliases = statusList.mapNotNull(statusMapper::toDto),
            tplProviderId = null,
            warehouseId = null,
        )

        val result = postingsRepository.api.getPostingsCountByDeliveryMethod(countByDeliveryMapRequest)
        postingCache.countsByDeliveryMethod = result.postingsCount

        // Rows are grouped by warehouse id. Each group becomes one WarehouseVO that lists its
        // delivery methods, paired with the sum of its counts; for example, groups totalling 5 and
        // 12 come out with the 12 one first. The firstOrNull branch always finds a row, because
        // groupBy builds no empty groups.
        val filters: List<WarehouseVO> = result.postingsCount
            .groupBy { it.warehouseId }
            .mapNotNull { (_, warehouses) ->
                val firstWarehouse = warehouses.firstOrNull()
                firstWarehouse?.let {
                    WarehouseVO(
                        id = firstWarehouse.warehouseId,
                        name = firstWarehouse.warehouseName,
                        isExpress = firstWarehouse.isExpress,
                        tplIntegrationType = firstWarehouse.tplIntegrationType,
                        deliveryMethods = warehouses.map {
                            DeliveryMethodVO(
                                id = it.deliveryMethodId,
                                name = it.deliveryMethod,
                                tplProvider = it.tplProvider,
                                tplProviderId = it.tplProviderId,
                                warehouseId = it.warehouseId,
                                warehouse = it.warehouseName,
                            )
                        },
                    ) to warehouses.sumOf { it.count }
                }
            }
            .sortedByDescending { (_, count) -> count }
            .map { it.first }

        postingCache.filters = filters
        // The carriage filter keeps only the non-express rows whose integration type is one of the
        // three listed values.
        carriageCache.countsByDeliveryMethod = result.postingsCount.filter {
            it.tplIntegrationType.let { value ->
                value == "ozon" || value == "aggregator" || value == "hybrid"
            } && !it.isExpress
        }
    }
}
