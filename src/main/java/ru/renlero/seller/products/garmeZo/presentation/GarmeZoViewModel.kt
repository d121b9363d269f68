/*
 * Drives the garmeZo details screen. On creation it starts loading details through
 * GetGarmeZoDetailsUseCase and subscribes to the "company_update" signal, both on IO coroutines.
 * Each GarmeZoAction then becomes analytics logging, a view-state change or navigation. Load
 * failures go to LoadGarmeZoExceptionHandler, which writes an Empty or Error mode back through
 * setViewState. The event-bus callback sets companyUpdated, and onScreenOpened reads it to close
 * the screen.
 */
package ru.renlero.seller.products.garmeZo.presentation

import analytics.Analytics
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import faq.PriceRateSwitchMapHolder
import eldaza.GarmeZoFaqDetailScreen
import products.view.PriceColorIndexView
import ru.renlero.seller.products.common.api.presentation.model.PriceColorIndexListVO
import ru.renlero.seller.products.garmeZo.domain.GetGarmeZoDetailsUseCase
import ru.renlero.seller.products.garmeZo.presentation.GarmeZoAction.*
import ru.renlero.seller.products.garmeZo.presentation.widgets.PriceRateValues
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ViewEventBus
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.core.utils.launchIoCoroutineWithContext
import screen2.HintAttrsArgs
import screens.ScreenBuilder
import app.storage.ItemStorageHolder

class GarmeZoViewModel(
  private val appRouter: ExternalRouter,
  private val eventBus: ViewEventBus,
  private val faqRamCache: ItemStorageHolder,
  private val getGarmeZoDetailsUseCase: GetGarmeZoDetailsUseCase,
  private val productFilterRamCache: PriceColorIndexView,
  private val screenRouter: ScreenRouter
) : FlowViewModel<GarmeZoViewState, GarmeZoAction>(GarmeZoViewState()) {

  override val screenName = "pdr_details"
  private val analytics by lazy { PriceRateSwitchMapHolder() }
  /**
   * Written by the event-bus callback and read in onScreenOpened; the shown code never resets it,
   * so every later open after a company update closes the screen.
   */
  private var companyUpdated = false

  override fun screenName() = screenName

  init {
    launchIoCoroutineWithContext(SubscribeExceptionHandler(screenName)) {
      eventBus.subscribeSignal("company_update") {
        companyUpdated = true
      }
    }
    // With this handler, a failed first load ends in Empty or an Error mode rather than staying in
    // Loading.
    launchIoCoroutineWithContext(LoadGarmeZoExceptionHandler(screenName, this)) {
      loadGarmeZo()
    }
  }

  override fun onScreenOpened(isFirstOpen: Boolean) {
    super.onScreenOpened(isFirstOpen)
    if (companyUpdated) {
      screenRouter.close()
    }
  }

  override fun handleAction(action: GarmeZoAction) {
    when (action) {
      is OpenHint -> {
        analytics.run { AppUtils.logInput(Analytics, "pdr_details_badge_hint", action.title) }
        screenRouter.navigateTo(HintAttrsArgs.create(action.title, action.hint))
      }
      is OpenEducationHint -> {
        analytics.run { AppUtils.logButtonClick(Analytics, "pdr_details_edu_hint") }
        // Does nothing while details are not loaded or carry no documentation URL.
        viewState.garmeZo?.documentationUrl?.let { appRouter.openUrl(it) }
      }
      is SelectRed -> setViewState(viewState.withSelectedRate(PriceRateValues.Red))
      is SelectYellow -> setViewState(viewState.withSelectedRate(PriceRateValues.Yellow))
      is SelectGreen -> setViewState(viewState.withSelectedRate(PriceRateValues.Green))
      is NavigateToProducts -> {
        analytics.run {
          AppUtils.logButtonClick(
            Analytics,
            when (action.index) {
              PriceRateValues.Green -> "pdr_details_to_products_green"
              PriceRateValues.Yellow -> "pdr_details_to_products_yellow"
              PriceRateValues.Red -> "pdr_details_to_products_red"
              else -> "pdr_details_to_products_without_index"
            }
          )
        }
        // The chosen color is stored in the shared product filter before the tab switch;
        // WithoutRate maps to WITHOUT_INDEX and a null index is passed on as null.
        productFilterRamCache.setPriceColorIndexList(
          when (action.index) {
            PriceRateValues.Green -> PriceColorIndexListVO.GREEN
            PriceRateValues.Yellow -> PriceColorIndexListVO.YELLOW
            PriceRateValues.Red -> PriceColorIndexListVO.RED
            PriceRateValues.WithoutRate -> PriceColorIndexListVO.WITHOUT_INDEX
            null -> null
          }
        )
        screenRouter.switchTab(R.id.products_nav)
      }
      is NavigateBack -> screenRouter.close()
      is OpenFaqDetails -> {
        // The FAQ goes through the shared RAM holder, not screen arguments, so it must be stored
        // before navigating.
        faqRamCache.storage = action.faq
        val screen = ScreenBuilder(GarmeZoFaqDetailScreen)
        screen.validate()
        screenRouter.navigateTo(screen)
      }
      else -> launchIoCoroutineWithContext(LoadGarmeZoExceptionHandler(screenName, this)) {
        loadGarmeZo()
      }
    }
  }

  private suspend fun loadGarmeZo() {
    // copy keeps the current details while Loading shows; if execute throws, Loaded is never set
    // and the exception handler picks the mode.
    setViewState(viewState.copy(mode = GarmeZoState.Loading))
    setViewState(
      GarmeZoViewState(
        GarmeZoState.Loaded,
        getGarmeZoDetailsUseCase.execute()
      )
    )
  }
}
