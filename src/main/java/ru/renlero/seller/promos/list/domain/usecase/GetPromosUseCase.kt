/*
 * Loads one page of promotions from the repository and turns each server item into a display-ready
 * PromoItem. The filter and search text go into the request together with the page index from the
 * pagination state. Each returned item then gets a formatted date range, badges from the injected
 * factory, and an optional info block built from its freeze date or participated product count.
 * The server's has_next flag is passed through unchanged.
 */
package ru.renlero.seller.promos.list.domain.usecase

import promos.badge.PromoTimeBadgeFactory
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.Period
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import javax.inject.Inject
import pagination.ComposePaginationState
import app.promo2.PromoAdditionalInfo
import app.promo2.PromoItem
import app.promo2.PromoItemsResponse
import ru.renlero.seller.promos.common.data.PromoRepository
import ru.renlero.seller.promos.list.data.model.request.PromosFilterDTO
import ru.renlero.seller.promos.list.data.model.request.PromosListRequest
import ru.renlero.seller.promos.list.presentation.model.PromosFilter
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.utils.countUnitsUntil
import ru.renlero.seller_app.core.utils.formatDateTime
import ru.renlero.seller_app.core.utils.isWithinNextWeek
import app.core.time.UiText

class GetPromosUseCase @Inject constructor(
    private val repository: PromoRepository,
    private val mapper: PromoTimeBadgeFactory
) {
    suspend fun execute(
        filter: PromosFilter?,
        searchQuery: String?,
        compose: ComposePaginationState<PromoItem>
    ): PromoItemsResponse {
        // The search query is sent as actionType. A null filter leaves both flags null.
        val filterDTO = PromosFilterDTO(
            isEnded = filter?.isEnded,
            isParticipated = filter?.isParticipating,
            actionType = searchQuery
        )
        // The page size is fixed at 20, whatever the pagination state holds.
        val request = PromosListRequest(
            filter = filterDTO,
            page = compose.pageIndex,
            limit = 20
        )
        val serverResponse = repository.api.getPromosList(request)
        val promoItems = serverResponse.promos.map { itemResponse ->
            val isEnded = filter?.isEnded == true
            val promoDates: UiText = UiText.ArgumentsText(
                R.string.promos_period_pattern,
                listOf(
                    itemResponse.dateStart.formatDateTime("dd.MM.yy"),
                    itemResponse.dateEnd.formatDateTime("dd.MM.yy")
                )
            )
            // Freeze date is shown in Moscow time
            val freezeDate = itemResponse.freezeDate?.let { freeze ->
                LocalDateTime.ofInstant(
                    freeze.toInstant(OffsetDateTime.now().offset),
                    ZoneId.of("Europe/Moscow")
                )
            }
            val participatedCount = itemResponse.participatedProductCount
            // The freeze date is read as local time at the device's current offset before
            // conversion; for example, 12:00 on a device at UTC+0 becomes 15:00 in Moscow. The
            // info block is built only when there is a freeze date or at least one participated
            // product; otherwise additionalInfo is null.
            val additionalInfo = if (freezeDate != null || participatedCount > 0) {
                // A freeze date takes priority and gets the clock icon. Only count-based info uses
                // the collection icon.
                val iconRes: Int? = if (freezeDate != null) {
                    R.drawable.ic_m_clock
                } else {
                    R.drawable.ic_core_m_collection
                }
                // With a freeze date, the title depends on participation and on whether the freeze
                // is still ahead in Moscow time. Within a week it becomes a countdown badge,
                // further out a fixed "till" or "before" text, and once passed an ended text.
                val textInfo: UiText = when {
                    freezeDate != null -> when {
                        itemResponse.isParticipated ->
                            if (freezeDate.isAfter(PromoTimeBadgeFactory.getMoscowNow())) {
                                if (freezeDate.isWithinNextWeek()) {
                                    PromoTimeBadgeFactory.createTimeLeftBadge(
                                        R.string.promos_editing_allowed_days_left,
                                        freezeDate
                                    )
                                } else {
                                    UiText.ResourceText(R.string.promos_editing_allowed_till)
                                }
                            } else {
                                UiText.ResourceText(R.string.promos_editing_ended)
                            }

                        else ->
                            if (freezeDate.isAfter(PromoTimeBadgeFactory.getMoscowNow())) {
                                if (freezeDate.isWithinNextWeek()) {
                                    PromoTimeBadgeFactory.createTimeLeftBadge(
                                        R.string.promos_days_to_join_left,
                                        freezeDate
                                    )
                                } else {
                                    UiText.ResourceText(R.string.promos_accessible_before)
                                }
                            } else {
                                UiText.ResourceText(R.string.promos_was_accessible_before)
                            }
                    }

                    // Without a freeze date, a promo whose end is still ahead shows a generic
                    // participating text; otherwise it shows the participated count as a plural.
                    itemResponse.dateEnd.isAfter(PromoTimeBadgeFactory.getMoscowNow()) ->
                        UiText.ResourceText(R.string.promos_participating_count_text)

                    else ->
                        UiText.PluralText(
                            R.plurals.promos_participated_products,
                            participatedCount,
                            participatedCount
                        )
                }

                // For the subtitle, a freeze within the next week shows the remaining time, a
                // later freeze shows its day and month name, and no freeze shows the product
                // count.
                val dateInfo: UiText = when {
                    freezeDate != null -> when {
                        freezeDate.isWithinNextWeek() -> {
                            // Counts calendar dates, not 24-hour spans: with now at Monday 23:00
                            // and the freeze at Tuesday 01:00 this gives 1 day, although only two
                            // hours remain.
                            val days = Period
                                .between(
                                    PromoTimeBadgeFactory.getMoscowNow().toLocalDate(),
                                    freezeDate.toLocalDate()
                                ).days

                            when {
                                // Less than one calendar day falls back to an hour count, and an
                                // hour count of zero shows the less-than-an-hour text.
                                days < 1 -> {
                                    val hours = freezeDate.countUnitsUntil(ChronoUnit.HOURS)
                                    when {
                                        hours == 0 -> UiText.ResourceText(R.string.promos_less_then_hour_left)
                                        else -> UiText.PluralText(R.plurals.hours_plural, hours, hours)
                                    }
                                }

                                else -> UiText.PluralText(R.plurals.days_plural, days, days)
                            }
                        }

                        else -> UiText.PlainText(freezeDate.formatDateTime("d MMMM"))
                    }

                    else ->
                        UiText.PluralText(
                            R.plurals.products_plural,
                            participatedCount,
                            participatedCount
                        )
                }

                if (iconRes != null) {
                    PromoAdditionalInfo(
                        title = textInfo,
                        subtitle = dateInfo,
                        icon = iconRes
                    )
                } else {
                    null
                }
            } else {
                null
            }

            PromoItem(
                id = itemResponse.id,
                title = itemResponse.title,
                subTitle = promoDates,
                labels = itemResponse.labels.map { mapper.badgeMapper.toPromoBadgeVO(it) },
                isParticipated = itemResponse.isParticipated,
                decorationUrl = itemResponse.decorationUrl,
                additionalInfo = additionalInfo,
                isEnded = isEnded
            )
        }

        return PromoItemsResponse(
            promos = promoItems,
            hasNext = serverResponse.hasNext
        )
    }
}
