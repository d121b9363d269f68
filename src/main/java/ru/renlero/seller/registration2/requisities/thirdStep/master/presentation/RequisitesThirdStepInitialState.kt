package ru.renlero.seller.registration2.requisities.thirdStep.master.presentation

import app.requisites.RequisitesThirdStepInfo

internal object RequisitesThirdStepInitialState {

    /**
     * The form starts with isSameAddress set to true.
     */
    val initialState: RequisitesThirdStepViewState = RequisitesThirdStepViewState(
        content = RequisitesThirdStepInfo(
            isSameAddress = true
        )
    )
}
