/*
 * Loads the price, order-cancellation and delivery-delay indices from the dashboard repository and
 * turns each into a UI state. execute fetches once, passing forceRefresh through, and sends every
 * present index through createIndexView. There the mapper formats the numbers per index type and
 * the dates per status. The status of each response picks the state class, and only observation
 * and ban states carry dates.
 */
package ru.renlero.seller_app.dashboard.master.domain.usecase

import dashboarditems.IndexState
import dashboarditems.QualityIndicesResult
import ru.renlero.seller_app.core.utils.DateFormatUtils
import ru.renlero.seller_app.dashboard.common.data.repository.DashboardRepository
import ru.renlero.seller_app.dashboard.master.domain.mappers.QualityIndexMapper
import ru.renlero.seller_app.dashboard.master.model.response.QualityIndex
import ru.renlero.seller_app.dashboard.master.model.response.QualityIndex.Status
import ru.renlero.seller_app.dashboard.master.presentation.view.QualityIndexView

/**
 * Keeps no mutable state beyond its repository and mapper, so repeated refreshes can reuse one
 * instance.
 */
class GetQualityIndicesUseCase(
    private val dashboardRepository: DashboardRepository,
    private val mapper: QualityIndexMapper
) {

    /**
     * An absent index in the response leaves its field null rather than producing a placeholder
     * state.
     */
    suspend fun execute(forceRefresh: Boolean): QualityIndicesResult {
        val indicesResponse = dashboardRepository.getQualityIndices(forceRefresh)

        return QualityIndicesResult(
            priceIndex = indicesResponse.priceIndex?.let { createIndexView(QualityIndexView.IndexType.PRICE, it) },
            cancellationIndex = indicesResponse.orderCancellationIndex?.let { createIndexView(QualityIndexView.IndexType.CANCELLATION, it) },
            delayIndex = indicesResponse.deliveryDelayIndex?.let { createIndexView(QualityIndexView.IndexType.DELAY, it) }
        )
    }

    /**
     * Not suspending and needs no repository, so it can map a single QualityIndex on its own.
     */
    fun createIndexView(
        indexType: QualityIndexView.IndexType,
        response: QualityIndex
    ): IndexState {
        // Only the price index is treated as non-quality, so cancellation and delay both set
        // isQuality to true.
        val isQuality = indexType != QualityIndexView.IndexType.PRICE

        // Today's, yesterday's and threshold values use the same per-type formatting, so the three
        // counts of every state share one format per index type.
        val indexValue = mapper.formatValue(response.valueToday, indexType)
        val previousValue = mapper.formatValue(response.valueYesterday, indexType)
        val unavailableLimit = mapper.formatValue(response.valueThreshold, indexType)

        val status = response.status
        val checkupDate = response.checkupDate
        val lockDate = response.banEndDate

        // The when has no else branch, so it must name every Status, and a new status will not
        // compile until it gets a state here.
        return when (status) {
            Status.ALL_GOOD -> {
                IndexState.AllGoodState(
                    indexType = indexType,
                    cardCount = indexValue,
                    previousDayCount = previousValue,
                    unavailabilityMaxCount = unavailableLimit,
                    isTapVisible = response.show,
                    isQuality = isQuality
                )
            }

            // WARNING builds a delay-value state with no date, unlike the observation and ban
            // states.
            Status.WARNING -> IndexState.QualityIndexDelayValue(
                indexType = indexType,
                cardCount = indexValue,
                previousDayCount = previousValue,
                unavailabilityMaxCount = unavailableLimit,
                isTapVisible = response.show,
                isQuality = isQuality,
            )

            // Observation states format checkupDate and pass the status along to the mapper.
            Status.OBSERVATION_GOOD -> {
                IndexState.ObservationGoodState(
                    indexType = indexType,
                    cardCount = indexValue,
                    previousDayCount = previousValue,
                    unavailabilityMaxCount = unavailableLimit,
                    isTapVisible = response.show,
                    isQuality = isQuality,
                    checkDate = mapper.formatDate(date = checkupDate, status = status)
                )
            }

            Status.OBSERVATION_BAD -> {
                IndexState.ObservationBadState(
                    indexType = indexType,
                    cardCount = indexValue,
                    previousDayCount = previousValue,
                    unavailabilityMaxCount = unavailableLimit,
                    isTapVisible = response.show,
                    isQuality = isQuality,
                    checkDate = mapper.formatDate(date = checkupDate, status = status)
                )
            }

            // Ban states ignore checkupDate: checkDate and all lock fields come from banEndDate,
            // with lockFromDate and lockToDate as day plus month name and lockTo as the "HH:mm"
            // time.
            Status.BAN_BAD -> {
                IndexState.BanBadState(
                    indexType = indexType,
                    cardCount = indexValue,
                    previousDayCount = previousValue,
                    unavailabilityMaxCount = unavailableLimit,
                    isTapVisible = response.show,
                    isQuality = isQuality,
                    checkDate = mapper.formatDate(date = lockDate, status = status),
                    lockFromDate = DateFormatUtils.format(date = lockDate, format = "d MMMM"),
                    lockToDate = DateFormatUtils.format(date = lockDate, format = "d MMMM"),
                    lockTo = DateFormatUtils.format(date = lockDate, format = "HH:mm")
                )
            }

            // Same fields as BAN_BAD, and only the state class differs.
            Status.BAN_GOOD -> {
                IndexState.BanGoodState(
                    indexType = indexType,
                    cardCount = indexValue,
                    previousDayCount = previousValue,
                    unavailabilityMaxCount = unavailableLimit,
                    isTapVisible = response.show,
                    isQuality = isQuality,
                    checkDate = mapper.formatDate(date = lockDate, status = status),
                    lockFromDate = DateFormatUtils.format(date = lockDate, format = "d MMMM"),
                    lockToDate = DateFormatUtils.format(date = lockDate, format = "d MMMM"),
                    lockTo = DateFormatUtils.format(date = lockDate, format = "HH:mm")
                )
            }
        }
    }
}
