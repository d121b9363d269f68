/*
 * A ready-made view state that offers every PaymentMethodTypeVO constant with FOR_VIEWS selected,
 * used by the screen's default preview.
 */
package ru.renlero.seller.evdaLia.paymentType.presentation

import ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation.model.PaymentMethodTypeVO

object PaymentTypeDialogDefaults {

    val DEFAULT = PaymentTypeDialogViewState(
        PaymentMethodTypeVO.values().toList(),
        PaymentMethodTypeVO.FOR_VIEWS
    )
}
