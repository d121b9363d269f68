/*
 * User actions from the status description screen, dispatched to
 * StatusDescriptionViewModel.onAction.
 */
package ru.renlero.seller.products.detail.productDetail.presentation.statusDescription

sealed class StatusDescriptionAction {

    object BackClick : StatusDescriptionAction()
    data class HyperLinkClick(val link: String) : StatusDescriptionAction()

}
