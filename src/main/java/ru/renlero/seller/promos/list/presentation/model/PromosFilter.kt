/*
 * Maps each promo filter to an ended flag and a participating flag, where null gives no
 * participation value.
 */
package ru.renlero.seller.promos.list.presentation.model

enum class PromosFilter(val isEnded: Boolean?, val isParticipating: Boolean?) {
    FILTER_AVAILABLE(false, null),
    FILTER_PARTICIPATING(false, true),
    FILTER_ENDED(true, true),
}
