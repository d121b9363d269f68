/*
 * Carries everything the promo detail screen shows about one promo as a single data class that
 * implements java.io.Serializable. PromoDetailContent reads the title, labels, participation flag,
 * edit permission, period and editing deadline from it.
 */
package ru.renlero.seller.promos.detail.master.presentation.model

import java.io.Serializable
import ru.renlero.seller.promos.common.data.model.request.ActionType
import ru.renlero.seller.promos.common.presentation.model.PromoBadgeVO
import app.core.time.UiText

/**
 * A null editingTillText hides the editing-deadline row. isParticipated chooses between the
 * add-products hint and the products list.
 */
data class PromoDetailInfoVO(
    val id: Int,
    val title: String,
    val actionType: ActionType,
    val labels: List<PromoBadgeVO>,
    val isParticipated: Boolean,
    val promoPeriod: UiText,
    val description: String?,
    val memberDisclaimerText: UiText?,
    val highlights: List<PromoHighlightsItem>,
    val editingTillText: UiText?,
    val freezeDate: UiText?,
    val isStockRequired: Boolean,
    val canEditProductRange: Boolean,
    val startAt: String,
    val endAt: String,
) : Serializable
