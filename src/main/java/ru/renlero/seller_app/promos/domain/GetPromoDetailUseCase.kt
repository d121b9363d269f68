/*
 * Loads a single promo from the repository and maps it to a PromoDetail. The period becomes
 * localized text that includes an inclusive day count, and badges, highlights and segment groups
 * are copied across. Only the load runs inside runCatching, so a loading failure becomes a failed
 * Result. Exceptions thrown while mapping escape execute, because Result.map does not catch them.
 */
package ru.renlero.seller_app.promos.domain

import com.google.android.gms.internal.vision.DateHelpers
import java.time.temporal.ChronoUnit
import ru.renlero.seller_app.R
import ru.renlero.seller_app.promos.repository.PromosRepository
import sb.toBadgeColor
import uj.PromoBadge
import uj.PromoDetail
import uj.PromoHighlight
import uj.PromoParameter
import uj.PromoSegmentGroup
import uj.PromoSegmentGroupItem

class GetPromoDetailUseCase(
    private val repository: PromosRepository,
    private val mapper: PromoDetailMapper
) {

    suspend fun execute(id: Int): Result<PromoDetail> = runCatching {
        repository.loadPromoDetail(id)
    }.map { apiData ->
        val context = mapper.context

        PromoDetail(
            id = apiData.id,
            title = apiData.title,
            badges = apiData.badges.map { badge -> PromoBadge(badge.color.toBadgeColor(), badge.title, null) },
            period = with(apiData) {
                val start = DateHelpers.formatDateTime(startAt, "d MMMM yyyy, HH:mm")
                val end = DateHelpers.formatDateTime(endAt, "d MMMM yyyy, HH:mm")
                // until counts only whole days, and the +1 counts the start day too. For example,
                // 1 March 00:00 to 3 March 00:00 gives 2, and so 3 days.
                val days = startAt.until(endAt, ChronoUnit.DAYS) + 1L
                // getQuantityString needs an Int, and the count is passed both as the plural
                // quantity and as the format argument.
                val daysCount = days.toInt()
                val daysText = context.resources
                    .getQuantityString(R.plurals.days_plural, daysCount, daysCount)
                context.getString(R.string.promo_detail_period_pattern, start, end, daysText)
            },
            description = apiData.description,
            highlights = apiData.highlights.map { dto ->
                PromoHighlight(
                    category = dto.category,
                    parameters = dto.parameters.map { param ->
                        PromoParameter(param.label, param.value)
                    }
                )
            },
            freezeDate = apiData.freezeAt,
            segmentGroups = apiData.segmentGroups.map { dto ->
                PromoSegmentGroup(
                    segments = dto.segments.map { segment ->
                        PromoSegmentGroupItem(
                            description = segment.description,
                            id = segment.id,
                            name = segment.name
                        )
                    }
                )
            }
        )
    }
}
