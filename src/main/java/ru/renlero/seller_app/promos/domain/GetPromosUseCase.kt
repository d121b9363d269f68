/*
 * Requests one page of promos that match the screen filter and search text, then maps each promo
 * to a PromoItem. Each item gets a short date period, a status with text, hint and icon, and its
 * badges. The status is built from the freeze date, the participation flags and the participated
 * product count. A promo with no freeze date and no participated products gets no status. Only the
 * network request runs inside runCatching. Exceptions thrown while mapping escape execute, because
 * Result.map does not catch them. hasNext is passed back so the caller's paginator can request
 * further pages.
 */
package ru.renlero.seller_app.promos.domain

import com.google.android.gms.internal.vision.DateHelpers
import java.time.LocalDate
import java.time.Period
import ru.renlero.seller_app.R
import ru.renlero.seller_app.promos.data.model.request.PromosFilterDTO
import ru.renlero.seller_app.promos.data.model.request.PromosListRequest
import ru.renlero.seller_app.promos.presentation.model.PromosFilter
import ru.renlero.seller_app.promos.repository.PromosRepository
import sb.toBadgeColor
import uj.PromoBadge
import uj.PromoItem
import uj.PromoStatus
import uj.PromosPage
import wi.Paginator

class GetPromosUseCase(
    private val repository: PromosRepository,
    private val mapper: PromosMapper
) {

    suspend fun execute(
        promosFilter: PromosFilter?,
        query: String?,
        paginator: Paginator<PromoItem>
    ): Result<PromosPage> = runCatching {
        // The page number comes from the paginator and the page size is fixed at 20. A null filter
        // sends null for both available and participating.
        val request = PromosListRequest(
            filter = PromosFilterDTO(
                available = promosFilter?.available,
                participating = promosFilter?.participating,
                q = query
            ),
            page = paginator.page,
            pageSize = 20
        )
        // The request goes straight to the repository's api property.
        repository.api.getPromosList(request)
    }.map { promosList ->
        val context = mapper.context
        // Every item on the page gets the filter's available flag rather than a value from the
        // promo; a null filter gives false.
        val availableFilter = promosFilter?.available ?: false
        val promos = promosList.promos.map { promo ->
            val period = with(promo) {
                val start = DateHelpers.formatDateTime(dateStart, "dd.MM.yy")
                val end = DateHelpers.formatDateTime(dateEnd, "dd.MM.yy")
                context.getString(R.string.promo_period_pattern, start, end)
            }
            val status: PromoStatus? = run {
                // A null participated count counts as 0, so a promo with no freeze date and no
                // products has a null status.
                if (promo.freezeDate == null && (promo.participatedProductCount ?: 0) <= 0) {
                    return@run null
                }

                // A freeze date shows the clock icon; otherwise the promo is shown by its product
                // count and gets the collection icon.
                val finalStatusIcon: Int = if (promo.freezeDate != null) {
                    R.drawable.ic_m_clock
                } else {
                    R.drawable.ic_core_m_collection
                }

                val finalStatusText: String
                val finalStatusHint: String
                if (promo.freezeDate != null) {
                    when {
                        // A promo that is participated and allows range edits gets the editing
                        // texts. Every other promo with a freeze date gets the joining texts.
                        promo.isParticipated && promo.canEditProductRange -> {
                            finalStatusText = when {
                                // A freeze date still ahead and within 7 days shows a days-left
                                // text. One further ahead shows a generic "till" text, and a past
                                // one shows the ended text.
                                DateHelpers.isAhead(promo.freezeDate) -> when {
                                    DateHelpers.isWithinDays(promo.freezeDate, 7L, true) -> mapper.daysLeft(
                                        R.string.promos_editing_allowed_days_left,
                                        promo.freezeDate
                                    )

                                    else -> context.getString(R.string.promos_editing_allowed_till)
                                }

                                else -> context.getString(R.string.promos_editing_ended)
                            }

                            // The hint is a day count when the freeze date is within 7 days and
                            // the date as "d MMMM" otherwise.
                            finalStatusHint = when {
                                DateHelpers.isWithinDays(promo.freezeDate, 7L, true) -> {
                                    // Inside a 7-day window, the days component of the Period is
                                    // the whole gap, and the +1 counts today. For example, today
                                    // 10 March and a freeze on 12 March gives 2 + 1 = 3.
                                    val days = Period.between(LocalDate.now(), promo.freezeDate.toLocalDate()).days + 1
                                    context.resources.getQuantityString(R.plurals.days_plural, days, days)
                                }

                                else -> DateHelpers.formatDateTime(promo.freezeDate, "d MMMM")
                            }
                        }

                        else -> {
                            // Same choice as for editing, but with the texts for joining before
                            // the freeze date.
                            finalStatusText = when {
                                DateHelpers.isAhead(promo.freezeDate) -> when {
                                    DateHelpers.isWithinDays(promo.freezeDate, 7L, true) -> mapper.daysLeft(
                                        R.string.promos_days_to_join_left,
                                        promo.freezeDate
                                    )

                                    else -> context.getString(R.string.promos_accessible_before)
                                }

                                else -> context.getString(R.string.promos_was_accessible_before)
                            }

                            finalStatusHint = when {
                                DateHelpers.isWithinDays(promo.freezeDate, 7L, true) -> {
                                    val days = Period.between(LocalDate.now(), promo.freezeDate.toLocalDate()).days + 1
                                    context.resources.getQuantityString(R.plurals.days_plural, days, days)
                                }

                                else -> DateHelpers.formatDateTime(promo.freezeDate, "d MMMM")
                            }
                        }
                    }
                } else {
                    // With no freeze date, the guard above means the promo has participated
                    // products. The text depends on whether the promo's end date is still ahead.
                    finalStatusText = context.getString(
                        when {
                            DateHelpers.isAhead(promo.dateEnd) -> R.string.promos_participating_count_text
                            else -> R.string.promos_participated_count_text
                        }
                    )

                    // On this branch the count is non-null and positive, and it is passed both as
                    // the plural quantity and as the format argument.
                    finalStatusHint = context.resources.getQuantityString(
                        R.plurals.products_plural,
                        promo.participatedProductCount ?: 0,
                        promo.participatedProductCount
                    )
                }

                PromoStatus(
                    text = finalStatusText,
                    hint = finalStatusHint,
                    icon = finalStatusIcon
                )
            }
            // Badges titled exactly "Participating" are dropped, and red follows isParticipated.
            PromoItem(
                id = promo.id,
                title = promo.title,
                period = period,
                badges = promo.badges.filter { badge ->
                    badge.title != "Participating"
                }.map { badge ->
                    PromoBadge(badge.color.toBadgeColor(), badge.title, null)
                },
                red = promo.isParticipated,
                iconImageUrl = promo.decorationUrl,
                status = status,
                available = availableFilter
            )
        }

        // hasNext comes unchanged from the response so the paginator knows whether more pages
        // exist.
        PromosPage(
            promos = promos,
            hasNext = promosList.hasNext
        )
    }
}
