/*
 * Coroutine exception handler placed in the campaign creation coroutine's context. It logs the
 * failure and records a failed-action analytics event. It then resets the view model's state to
 * lower the loading flag and show an error snackbar with a negative-coloured exclamation icon.
 * Because it is keyed by CoroutineExceptionHandler, adding it to a context replaces any handler
 * already stored under that key.
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.thirdStep.presentation

import analytics.Analytics
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.utils.logAndUnwrapException
import ru.renlero.uikit.theme.OzonSemanticColors
import app.snackbar.AlnoNorSnackbar
import app.core.time.ColorSpec
import app.core.time.UiText

internal class CreateCampaignErrorHandler(
	private val tag: String,
	private val viewModel: CreateAlnoNorThirdStepViewModel,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
	override fun handleException(
		context: CoroutineContext,
		exception: Throwable,
	) {
		logAndUnwrapException(tag, exception)
		AppUtils.logActionFailure(Analytics.instance, "adv_campaign_create_result")
		// Both changes go through one setViewState, so the view never sees loading cleared without
		// the snackbar.
		viewModel.setViewState(
			viewModel.viewState.copy(isLoading = false).copy(
				snackbar = AlnoNorSnackbar(
					message = UiText.ArgumentsText(R.string.adv_campaigns_company_creation_3_start_company_error),
					iconId = R.drawable.ic_m_exclamation,
					iconColor = ColorSpec.ThemedColor(OzonSemanticColors::ozTextNegative),
				),
			),
		)
	}
}
