/*
 * Adapts a text-change callback to the action callback: each new string becomes an
 * OnChangeMaxPrice action holding that text as is, sent to the stored handler.
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation.widgets

import kotlin.jvm.internal.Lambda
import ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation.CreateAlnoNorFirstStepAction

internal class AlnoNorPricesMaxPriceChanged(
    private val onTextChanged: (CreateAlnoNorFirstStepAction) -> Unit,
) : Function1<String, Unit>, Lambda<Unit>(1) {
    override fun invoke(newText: String) {
        onTextChanged(CreateAlnoNorFirstStepAction.OnChangeMaxPrice(newText))
    }
}
