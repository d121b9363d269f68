/*
 * Dialog view model that fills its state from a cached brand list and handles retry, argument and
 * back actions. Screen arguments arrive through an action and are read later when the screen is
 * logged. Brands are read from the repository cache when the screen is marked ready.
 */
package ru.renlero.seller.evdaLia.brands.presentation

import analytics2.AnalyticsApi
import app.brand.BrandVO
import evdalia.usecase2.EvdaLiaRepositoryHolder
import evdalia.usecase2.EvdaLiaRepositoryWrapper
import ru.renlero.seller.evdaLia.core.navigation.BrandsDialogScreen
import ru.renlero.seller.evdaLia.info.domain.usecase.GetCachedAlnoNorInfoUseCase
import ru.renlero.seller_app.core.LateInitProperty
import ru.renlero.seller_app.core.android.api.navigation.fragment.ScreenArgs
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter

internal class BrandsViewModel(
	private val screenRouter: ScreenRouter,
	private val getBrandsUseCase: EvdaLiaRepositoryHolder,
	private val clearBrandsUseCase: EvdaLiaRepositoryWrapper,
	private val getCachedAlnoNorInfoUseCase: GetCachedAlnoNorInfoUseCase,
) : FlowViewModel<BrandsDialogViewState, BrandsDialogAction>(BrandsDialogViewState()) {

	val title: String = ""

	/**
	 * Set only by OnArgumentsTaken, so logScreen relies on that action having been handled first.
	 */
	private val argumentsDelegate = LateInitProperty<ScreenArgs<BrandsDialogScreen>>("Аргументы не переданы")
	private var arguments by argumentsDelegate

	override fun logScreen() = AnalyticsApi.DEFAULT.logEvent(
		screenName = arguments.getRequiredArg(BrandsDialogScreen.analyticsScreenNameArgument),
		payload = getCachedAlnoNorInfoUseCase()?.id?.let {
			mapOf("advertisementCampaignId" to it)
		},
	)

	override fun markScreenReady() {
		super.markScreenReady()
		// Each cached brand is wrapped by the BrandVO constructor, keeping the cache order.
		val brands = getBrandsUseCase.repository.brandsCache.brands
			.map(::BrandVO)
		viewState = viewState.copy(brands = brands)
	}

	override fun onAction(action: BrandsDialogAction) {
		when (action) {
			is BrandsDialogAction.OnRetry -> {
				// Empties the cache that markScreenReady reads, reached here through the wrapper
				// rather than the holder.
				clearBrandsUseCase.repository.brandsCache.brands = emptyList()
			}
			is BrandsDialogAction.OnArgumentsTaken -> {
				arguments = action.arguments
			}
			is BrandsDialogAction.OnBackClick -> {
				screenRouter.close()
			}
		}
	}
}
