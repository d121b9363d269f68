/*
 * Builds the dashboard's rating widgets. Ratings from the repository are kept only when the
 * account state matches a visibility flag on each item. Each kept rating is then mapped: its
 * widget type string to a rating type, its status to a badge, and its observation end time to a
 * days-and-hours countdown. A last pass drops delivery-on-time, price-index and FBO-grade ratings
 * whose stored setting is false.
 */
package ru.renlero.seller.dashboard.master.domain.usecase

import auth.state.AccountRepository
import app.core.time.UiText
import dashboard.model.RatingVO
import ru.renlero.seller.dashboard.common.data.repository.DashboardRepository
import ru.renlero.seller.dashboard.common.data.storage.DashboardSettingsRepository
import ru.renlero.seller.dashboard.master.domain.mappers.RatingMapper
import ru.renlero.seller.dashboard.master.model.response.RatingStatusDTO
import ru.renlero.seller.dashboard.master.presentation.model.RatingBadgeVO
import ru.renlero.seller.dashboard.master.presentation.model.RatingTypeVO
import ru.renlero.seller_app.R
import java.time.Duration
import java.time.LocalDateTime

class GetRatingsUseCase(
    private val repository: DashboardRepository,
    private val userRepository: AccountRepository,
    private val settingsRepository: DashboardSettingsRepository,
    private val mapper: RatingMapper,
) {
    /**
     * The refresh flag goes straight to the repository, and the output keeps the repository's
     * order.
     */
    suspend fun execute(refresh: Boolean): List<RatingVO> {
        val rating = repository.getRating(refresh)
        // A rating stays when isRefreshing() holds and its visibilityFbs is set, or when
        // isSynced() holds and its visibilityFbo is set.
        return rating
            .filter { (userRepository.isRefreshing() && it.visibilityFbs) || (userRepository.isSynced() && it.visibilityFbo) }
            .map { dto ->
                val title = dto.title

                // Unrecognised widget type strings map to UNKNOWN instead of failing, and the
                // final filter always keeps them.
                val ratingType =
                    when (dto.widgetType) {
                        "PRODUCTS_SCORE" -> RatingTypeVO.PRODUCTS_GRADE
                        "DELIVERED_AT_TIME" -> RatingTypeVO.DELIVERY_ON_TIME
                        "CANCELLATION_PERCENT" -> RatingTypeVO.ORDER_CANCELLATION
                        "PRICE_INDEX" -> RatingTypeVO.PRICE_INDEX
                        "FBO_SCORE" -> RatingTypeVO.FBO_GRADE
                        "SHIPMENT_OVERDUE" -> RatingTypeVO.DELIVERY_DELAY
                        else -> RatingTypeVO.UNKNOWN
                    }

                // A missing value is shown as the placeholder text.
                val value = dto.value ?: "-.--"
                val badge =
                    dto.status?.let {
                        when (it) {
                            RatingStatusDTO.WARNING -> RatingBadgeVO.WARNING
                            RatingStatusDTO.BAN -> RatingBadgeVO.BLOCK
                            RatingStatusDTO.OVERPRICE -> RatingBadgeVO.OVERPRICE
                            RatingStatusDTO.NO_DATA -> RatingBadgeVO.NO_DATA
                        }
                    }
                val infoTitle = dto.hint.title
                val infoDescription = dto.hint.description
                val counter = dto.observationEndAt

                val timeToObservationEnd = if (counter != null) {
                    // One hour is added before splitting: an end 53h 30m away becomes 54h 30m,
                    // which gives 2 days and 6 hours. The minutes are dropped because toDays and
                    // toHours truncate.
                    val duration = Duration
                        .between(LocalDateTime.now(), counter)
                        .plusHours(1)

                    val days = duration.toDays().toInt()
                    // The hours left after whole days: 54 total minus 48 gives 6.
                    val hours = duration.toHours().toInt() - (days * 24)
                    val daysText = if (days != 0) {
                        UiText.PluralText(
                            R.plurals.days_plural,
                            days,
                            days
                        )
                    } else {
                        UiText.EMPTY
                    }
                    val hoursText = if (hours != 0) {
                        UiText.PluralText(
                            R.plurals.hours_plural,
                            hours,
                            hours
                        )
                    } else {
                        UiText.EMPTY
                    }
                    // Days, a space, then hours. When both parts are zero, only the space remains.
                    UiText.CompositeText(listOf(daysText, UiText.PlainText(" "), hoursText))
                } else {
                    // A rating with no observation end time gets no countdown.
                    null
                }
                val url = dto.hint.url

                RatingVO(
                    name = title,
                    ratingType = ratingType,
                    value = value,
                    badge = badge,
                    timeToObservation = timeToObservationEnd,
                    hintDescription = infoDescription,
                    hintTitle = infoTitle,
                    hintUrl = url,
                )
            }
            .filter { ratingVO ->
                when (ratingVO.ratingType) {
                    // Only these three types can be hidden, and each setting defaults to true, so
                    // a missing key keeps the rating. This filter runs after mapping because it
                    // needs the mapped type.
                    RatingTypeVO.DELIVERY_ON_TIME -> {
                        settingsRepository.storage.getBoolean(
                            "show_rating_delivery_on_time",
                            true,
                        )
                    }
                    RatingTypeVO.PRICE_INDEX -> {
                        settingsRepository.storage.getBoolean(
                            "show_rating_price_index",
                            true,
                        )
                    }
                    RatingTypeVO.FBO_GRADE -> {
                        settingsRepository.storage.getBoolean(
                            "show_rating_fbo_grade",
                            true,
                        )
                    }
                    else -> true
                }
            }
    }
}
