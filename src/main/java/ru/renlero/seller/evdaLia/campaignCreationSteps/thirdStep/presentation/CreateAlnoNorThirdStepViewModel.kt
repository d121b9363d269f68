package ru.renlero.seller.evdaLia.campaignCreationSteps.thirdStep.presentation

import analytics.Analytics
import brands.SaveBrandsUseCase
import app.seller.campaign.ThirdStepDataVO
import com.google.android.gms.internal.mlkit_vision_barcode.H0
import com.google.android.gms.internal.mlkit_vision_barcode.O0
import io.sentry.V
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
	private val saveBrandsUseCase: SaveBrandsUseCase,
	private val screenRouter: ScreenRouter,
	private val createCampaignUseCase: CreateCampaignUseCase,
	private val clearCachedCreateCampaignDataUseCase: ClearCampaignStateUseCase,
) : FlowViewModel<CreateAlnoNorThirdStepViewState, ThirdStepAction>(
	CreateAlnoNorThirdStepViewState(),
) {

	override val screenName = "adv_campaign_create_step3"

	/**
	 * Throws `IllegalStateException` when first-step data, second-step data or its daily budget is
	 * missing, so this screen needs both earlier steps to be complete.
	 */
	override fun markScreenReady() {
		super.markScreenReady()
		with(getThirdStepDataUseCase.repository.pairState) {
			val firstStepData =
				primaryData ?: throw IllegalStateException(
					"Данных не достаточно",
				)
			val papDailyBudgetData = secondaryData ?: throw IllegalStateException("Данных не достаточно")
			val cpmDailyBudgetData = papDailyBudgetData.budgetSettings.dailyBudget ?: throw IllegalStateException(
				"Данных не достаточно",
			)
			val addMode = if (firstStepData.isAddNewProductsAutomatically) {
				SkuAddModeVO.AUTO
			} else {
				SkuAddModeVO.MANUAL
			}
			val thirdStepDataVO = ThirdStepDataVO(
				firstStepData.alnoNorName,
				cpmDailyBudgetData,
				firstStepData.paymentType,
				addMode,
				firstStepData.productCategory?.name ?: "",
				firstStepData.selectedBrands?.map { it.name } ?: emptyList(),
				firstStepData.productsCountAllowed,
				papDailyBudgetData.launchDate.date ?: LocalDate.now().formatDate("dd.MM.yyyy"),
			)
			setViewState(
				getViewState().copy(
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
				// Does nothing when there are no brands. The list goes into the shared store
				// before navigation, so the dialog can read it.
				getViewState().thirdStepDataVO?.brands?.takeIf { it.isNotEmpty() }?.apply {
					saveBrandsUseCase.repository.selectedBrandsStore.brands = this
					screenRouter.navigateTo(
						ScreenBuilder(BrandsDialogScreen).apply {
							putString(
								BrandsDialogScreen.analyticsScreenNameArgument,
								"adv_campaign_create_step3_brands",
							)
							build()
						},
					)
				}
			}

			ThirdStepAction.CreateCampaignAction -> {
				Analytics.H0("adv_campaign_create")
				// Loading is cleared on `Error` and in the error handler. On `Success` it stays
				// set because the screen closes.
				setViewState(getViewState().copy(isLoading = true))
				launchIoCoroutineWithContext(
					CreateCampaignErrorHandler(tag = screenName, viewModel = this)
				) {
					// The clear use case runs first, and its return value is the input for
					// creation.
					val result = createCampaignUseCase.execute(clearCachedCreateCampaignDataUseCase.execute())
					when (result) {
						is CreateCampaignUseCase.Result.Error -> {
							Analytics.O0(event = "adv_campaign_create_result")
							setViewState(getViewState().copy(isLoading = false))
						}

						is CreateCampaignUseCase.Result.Success -> {
							Analytics.O0(event = "adv_campaign_create_result")
							// The result is stored before `close()` so the previous screen can
							// read it. The key must match the key it reads.
							screenRouter.putResult(
								DalreDexResult(result.campaign),
								"adv_campaign_created_result",
							)
							screenRouter.close()
						}
					}
				}
			}

			ThirdStepAction.PromotionHintAction -> {
				Analytics.V("adv_info_promotion_hint")
				screenRouter.navigateTo(PromotionInfoDestination.createNavigation())
			}

			ThirdStepAction.DismissSnackbarAction -> {
				setViewState(getViewState().copy(snackbar = null))
			}
		}
	}
}
