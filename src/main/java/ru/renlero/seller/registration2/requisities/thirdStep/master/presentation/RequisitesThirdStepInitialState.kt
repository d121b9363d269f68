package ru.renlero.seller.registration2.requisities.thirdStep.master.presentation

import app.requisites.RequisitesThirdStepInfo

internal object RequisitesThirdStepInitialState {

    /**
     * The form starts with the post address the same as the legal one.
     */
    val initialState: RequisitesThirdStepViewState = RequisitesThirdStepViewState(
        content = RequisitesThirdStepInfo(
            isPostAddressDiffers = false
        )
    )
}
