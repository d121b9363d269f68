/*
 * Loads one promo's detail from the repository and turns it into a PromoDetailInfoVO for display.
 * The freeze date is formatted once and then feeds both the editing hint and the freeze-date text.
 * The start and end dates build the period text, together with a day count. Badges go through the
 * holder's badge mapper, and each highlight's category string is split into separate names.
 */
package ru.renlero.seller.promos.detail.master.domain.usecase

import app.promos.mapping.PromoBadgeMapperHolder
import app.core.time.UiText
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import ru.renlero.seller.promos.common.data.PromoRepository
import ru.renlero.seller.promos.common.data.model.request.ActionType
import ru.renlero.seller.promos.detail.master.presentation.model.PromoDetailInfoVO
import ru.renlero.seller.promos.detail.master.presentation.model.PromoHighlightsItem
import ru.renlero.seller.promos.detail.master.presentation.model.PromoParameterVO
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.utils.formatDateTime

class LoadPromoDetailUseCase(
    private val repository: PromoRepository,
    private val mapper: PromoBadgeMapperHolder
) {

    suspend fun execute(promoId: Int): PromoDetailInfoVO {
        val promoDetailInfo = repository.getPromoDetailInfo(promoId)

        // The freeze date is shown in Moscow time
        val freezeDate = promoDetailInfo.freezeDate?.let {
            // The stored value is read as local time at the device's current UTC offset, then
            // shifted into the Moscow zone. For example, 12:00 read at +03:00 stays 12:00, while
            // 12:00 read at +05:00 becomes 10:00.
            LocalDateTime.ofInstant(
                    it.toInstant(OffsetDateTime.now().offset),
                    ZoneId.of("Europe/Moscow")
                ).formatDateTime(
                "d MMMM yyyy, HH:mm"
            )
        }


        // Without a freeze date there is no editing hint at all, whatever the participation state.
        val editingInfo = if (freezeDate == null) {
            null
        } else if (promoDetailInfo.isParticipated) {
            // For a participant, the hint depends on whether the product range can still be
            // edited: the till pattern if it can, the fixed pattern if not.
            if (promoDetailInfo.canEditProductRange) {
                UiText.ArgumentsText(
                    R.string.promos_editing_till_text_pattern,
                    listOf(freezeDate)
                )
            } else {
                UiText.ArgumentsText(
                    R.string.promos_editing_fixed_pattern,
                    listOf(
                        freezeDate
                    )
                )
            }
        } else {
            // For a non-participant, the join pattern takes the join-before or join-was-before
            // text, chosen by the same edit flag, followed by the formatted freeze date.
            val joinAction = UiText.ResourceText(
                if (promoDetailInfo.canEditProductRange) R.string.promos_editing_join_before
                else R.string.promos_editing_join_was_before
            )
            UiText.ArgumentsText(
                R.string.promos_editing_join_promo_pattern,
                listOf(joinAction, freezeDate)
            )
        }

        // Unlike the freeze date, the start and end are formatted as stored, with no zone
        // conversion.
        val startTime = promoDetailInfo.dateStart.formatDateTime(
            "d MMMM yyyy, HH:mm")
        val endTime = promoDetailInfo.dateEnd.formatDateTime("d MMMM yyyy, HH:mm")

        // Both the first and the last day are counted
        val daysCount = promoDetailInfo.dateStart.toLocalDate().until(
            promoDetailInfo.dateEnd.toLocalDate(), ChronoUnit.DAYS
        ) + 1
        // ChronoUnit.DAYS counts whole days between the dates, so from the 1st to the 3rd gives 2 +
        // 1 = 3. The times of day do not affect the count. daysCount both selects
        // the plural form and is the shown number.
        val period = UiText.ArgumentsText(
            R.string.promos_detail_period_pattern,
            listOf(
                startTime,
                endTime,
                UiText.PluralText(
                    R.plurals.days_plural,
                    daysCount.toInt(),
                    daysCount.toInt()
                )
            )
        )

        // ActionType.valueOf throws IllegalArgumentException when the action type matches no
        // constant name, so an unknown type fails the whole load. The disclaimer appears only once
        // the product range can no longer be edited.
        return PromoDetailInfoVO(
            id = promoDetailInfo.id,
            title = promoDetailInfo.title,
            actionType = ActionType.valueOf(promoDetailInfo.actionType),
            labels = promoDetailInfo.labels.map { mapper.badgeMapper.toPromoBadgeVO(it) },
            isParticipated = promoDetailInfo.isParticipated,
            promoPeriod = period,
            description = promoDetailInfo.description,
            memberDisclaimerText = if (promoDetailInfo.canEditProductRange) null
            else UiText.ResourceText(R.string.promos_detail_editing_expired_description),
            highlights = promoDetailInfo.highlights.map {

                // The split happens only at a comma and space followed by an uppercase Latin or
                // Cyrillic letter. So "Shoes, Bags, small items" gives "Shoes" and "Bags, small
                // items", while categoriesTitle keeps the whole string.
                PromoHighlightsItem(
                    categories = it.category.split(", (?=[A-ZА-Я])".toRegex()).map { it.trim() },
                    parameters = it.parameters.map { item ->
                        PromoParameterVO(item.label, item.value)
                    },
                    categoriesTitle = it.category
                )
            },
            editingTillText = editingInfo,
            freezeDate = freezeDate?.let {
                // The freeze-date text exists only when a freeze date is present; otherwise it is
                // null.
                UiText.ArgumentsText(
                    R.string.promos_detail_freeze_date_pattern,
                    listOf(it)
                )
            },
            isStockRequired = promoDetailInfo.isStockRequired,
            canEditProductRange = promoDetailInfo.canEditProductRange,
            startAt = promoDetailInfo.dateStartRaw,
            endAt = promoDetailInfo.dateEndRaw
        )
    }
}
