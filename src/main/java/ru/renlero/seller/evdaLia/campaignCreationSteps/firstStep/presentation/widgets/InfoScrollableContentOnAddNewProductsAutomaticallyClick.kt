/*
 * Turns a Boolean checked callback into a screen action: each call sends
 * OnAddNewProductsAutomaticallyClick with the new checked value to onAction.
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation.widgets

import ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation.CreateAlnoNorFirstStepAction

internal class InfoScrollableContentOnAddNewProductsAutomaticallyClick(
    private val onAction: (CreateAlnoNorFirstStepAction) -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        onAction(CreateAlnoNorFirstStepAction.OnAddNewProductsAutomaticallyClick(isChecked))
    }
}
