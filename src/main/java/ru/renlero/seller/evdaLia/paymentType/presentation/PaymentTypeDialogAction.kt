/*
 * Events that the payment-type dialog screen emits and PaymentTypeDialogViewModel.handleAction
 * consumes. ArgumentsTaken must arrive before the view model reads its arguments; the other events
 * come from user taps.
 */
package ru.renlero.seller.evdaLia.paymentType.presentation

import ru.renlero.seller.evdaLia.core.navigation.AlnoNorPaymentTypeDialogScreen
import ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation.model.PaymentMethodTypeVO
import ru.renlero.seller_app.core.android.api.navigation.fragment.NavArgs

sealed class PaymentTypeDialogAction {
    data class ArgumentsTaken(val args: NavArgs<AlnoNorPaymentTypeDialogScreen>) :
        PaymentTypeDialogAction()

    object Close : PaymentTypeDialogAction()
    data class SelectItem(val item: PaymentMethodTypeVO) : PaymentTypeDialogAction()
    object Apply : PaymentTypeDialogAction()
}
