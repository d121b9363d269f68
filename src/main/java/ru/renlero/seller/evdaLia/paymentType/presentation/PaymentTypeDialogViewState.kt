/*
 * The dialog state: the offered payment types and the chosen one, which stays null until the view
 * model fills both in.
 */
package ru.renlero.seller.evdaLia.paymentType.presentation

import ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation.model.PaymentMethodTypeVO

data class PaymentTypeDialogViewState(
    val items: List<PaymentMethodTypeVO> = kotlin.collections.emptyList(),
    val selectedItem: PaymentMethodTypeVO? = null
)
