/*
 * Actions sent from the full promo info screen to its view model.
 */
package ru.renlero.seller.promos.detail.fullInfo.presentation

sealed class PromoDetailFullInfoAction {
    object OnBackClick: PromoDetailFullInfoAction()
    data class OnTermsItemClick(val data: List<String>): PromoDetailFullInfoAction()

}
