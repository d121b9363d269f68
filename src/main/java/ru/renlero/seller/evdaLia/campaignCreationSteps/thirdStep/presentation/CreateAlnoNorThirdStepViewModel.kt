/*
 * Builds the read-only summary for the last campaign creation step from draft data left by the
 * earlier steps, and handles the screen's user actions. markScreenReady reads the pair state kept
 * by the draft use case's repository and writes a ThirdStepDataVO into view state. handleAction
 * then works from that view state. Brand selection puts the brand names into a shared cache and
 * then opens a dialog. Campaign creation raises the loading flag and runs on an IO coroutine whose
 * failures go to CreateCampaignErrorHandler, which lowers the flag and posts a snackbar.
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.thirdStep.presentation

import analytics.Analytics
import evdalia.usecase2.EvdaLiaRepositoryHolder
import app.seller.campaign.ThirdStepDataVO
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import io.sentry.ViewTextHelpers
import java.time.LocalDate
import ru.renlero.seller.evdaLia.campaignCreationSteps.thirdStep.domain.useCase.CampaignDraftUseCase
import ru.renlero.seller.evdaLia.campaignCreationSteps.thirdStep.domain.useCase.ClearCampaignStateUseCase
import ru.renlero.seller.evdaLia.campaignCreationSteps.thirdStep.domain.useCase.CreateCampaignUseCase
import ru.renlero.seller.evdaLia.core.navigation.BrandsDialogScreen
import ru.renlero.seller.evdaLia.core.navigation.PromotionInfoDestination
import ru.renlero.seller.evdaLia.info.presentation.model.SkuAddModeVO
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.core.utils.formatDate
import ru.renlero.seller_app.core.utils.launchIoCoroutineWithContext
import screens.ScreenBuilder

internal class CreateAlnoNorThirdStepViewModel(
	private val getThirdStepDataUseCase: CampaignDraftUseCase,
	private val saveBrandsUseCase: EvdaLiaRepositoryHolder,
	val screenRouter: ScreenRouter,
	val createCampaignUseCase: CreateCampaignUseCase,
	val clearCachedCreateCampaignDataUseCase: ClearCampaignStateUseCase,
) : FlowViewModel<CreateAlnoNorThirdStepViewState, ThirdStepAction>(
	CreateAlnoNorThirdStepViewState(),
) {

	override val screenName = "adv_campaign_create_step3"

	override fun markScreenReady() {
		// The base class runs first. If any required piece below is null, an IllegalStateException
		// leaves this method and thirdStepDataVO stays null.
		super.markScreenReady()
		with(getThirdStepDataUseCase.repository.pairState) {
			val firstStepData =
				primaryData ?: throw IllegalStateException(
					"Данных не достаточно",
				)
			val papDailyBudgetData = secondaryData ?: throw IllegalStateException("Данных не достаточно")
			// Only a budget that was already parsed is accepted; a daily budget that failed to
			// parse stops the screen here.
			val cpmDailyBudgetData = papDailyBudgetData.dailyBudget.parsedBudget ?: throw IllegalStateException(
				"Данных не достаточно",
			)
			// The first step's toggle maps to AUTO when true and to MANUAL otherwise.
			val addMode = if (firstStepData.isAddNewProductsAutomaticallyValue) {
				SkuAddModeVO.AUTO
			} else {
				SkuAddModeVO.MANUAL
			}
			// The arguments are positional, so their order must match the ThirdStepDataVO
			// constructor. A missing category becomes an empty string and missing brands an empty
			// list. Without a planned launch date, today's date is shown in the same
			// day.month.year pattern.
			val thirdStepDataVO = ThirdStepDataVO(
				firstStepData.alnoNorNameValue,
				cpmDailyBudgetData,
				firstStepData.paymentTypeValue,
				addMode,
				firstStepData.productCategoryValue?.name ?: "",
				firstStepData.selectedBrands?.map { it.name } ?: emptyList(),
				firstStepData.productsCountAllowed,
				papDailyBudgetData.launchDate.plannedDate?.formatDate("dd.MM.yyyy") ?: LocalDate.now().formatDate("dd.MM.yyyy"),
			)
			setViewState(
				viewState.copy(
					thirdStepDataVO = thirdStepDataVO,
				),
			)
		}
	}

	override fun handleAction(action: ThirdStepAction) {
		when (action) {
			ThirdStepAction.BackAction -> {
				screenRouter.close()
			}

			ThirdStepAction.SelectBrandsAction -> {
				// Only a non-empty brand list opens the dialog; otherwise the action does nothing.
				// Inside apply, this is the list of brand names, which is stored in the
				// repository's brandsCache before navigation.
				viewState.thirdStepDataVO?.brands?.takeIf { it.isNotEmpty() }?.apply {
					saveBrandsUseCase.repository.brandsCache.brands = this
					screenRouter.navigateTo(
						ScreenBuilder(BrandsDialogScreen).apply {
							put(
								BrandsDialogScreen.analyticsScreenNameArgument,
								"adv_campaign_create_step3_brands",
							)
							build()
						},
					)
				}
			}

			ThirdStepAction.CreateCampaignAction -> {
				// The click is logged before the request starts, so it is recorded even when
				// creation then fails.
				AppUtils.logButtonClick(Analytics.instance, "adv_campaign_create")
				// Loading is cleared in the error handler. On success it stays set because the
				// screen is left for the new campaign.
				setViewState(viewState.copy(isLoading = true))
				launchIoCoroutineWithContext(
					CreateCampaignErrorHandler(tag = screenName, viewModel = this)
				) {
					// Creates the campaign, reports it, clears the creation state and opens the new
					// campaign; a failure goes to the error handler and nothing after it runs.
					createCampaignAndNavigate()
				}
			}

			ThirdStepAction.PromotionHintAction -> {
				// This click is logged through ViewTextHelpers, not AppUtils as the create button
				// is.
				ViewTextHelpers.logButtonClick(Analytics.instance, "adv_info_promotion_hint")
				screenRouter.navigateTo(PromotionInfoDestination.createNavigation())
			}

			ThirdStepAction.DismissSnackbarAction -> {
				// Clearing the field removes the error snackbar; a later failure sets a new one.
				setViewState(viewState.copy(snackbar = null))
			}
		}
	}
}
