/*
 * Immutable screen state that the view model and the error handler replace through copy. Summary
 * data stays null until markScreenReady succeeds.
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.thirdStep.presentation

import app.seller.campaign.ThirdStepDataVO
import app.snackbar.AlnoNorSnackbar

internal data class CreateAlnoNorThirdStepViewState(
	val isLoading: Boolean = false,
	val thirdStepDataVO: ThirdStepDataVO? = null,
	val snackbar: AlnoNorSnackbar? = null,
)
