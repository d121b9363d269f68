/*
 * Drives the promo list screen, where each tab keeps its own pagination state inside the view
 * state and UI actions start loads, refreshes, filter changes or navigation. refreshTab marks a
 * tab as loading through the paginator, then fetches a page on an IO coroutine and appends it.
 * Failures go to PromosLoadErrorHandler, which writes either a footer error or a full tab error.
 * Tabs first load in markScreenReady, and router signals registered in onScreenShown reload them
 * after a filter pick or a product range edit.
 */
package ru.renlero.seller.promos.list.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import navigation.ScreenBuilder
import pagination.PaginationReducer
import ui.pickradiogroup.PickRadioGroupDialogData
import ui.pickradiogroup.PickRadioGroupListener
import ui.pickradiogroup.PickRadioGroupSource
import promo.PromoEndpoints
import app.promo2.PromoFilterItem
import app.promo2.PromoItem
import ru.renlero.seller.promos.core.navigation.PromoDetailRenewedDestination
import ru.renlero.seller.promos.list.data.model.request.ActionFilterType
import ru.renlero.seller.promos.list.domain.usecase.GetPromosUseCase
import ru.renlero.seller.promos.list.presentation.model.TabTag
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.android.api.totalTime.TotalTimeStarter
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.core.utils.NetworkException
import ru.renlero.seller_app.core.utils.ThrottleFirstDelegate
import ru.renlero.seller_app.core.utils.launchIoCoroutine
import ru.renlero.seller_app.core.utils.logAndUnwrapException
import ru.renlero.seller_app.platform_stream.api.feature_toggles.PlatformFeatureFlags
import screens.CommonPickDialogScreen
import app.core.time.UiText
import app.util.ViewUtils
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class PromoListViewModel(
  private val getPromosUseCase: GetPromosUseCase,
  private val paginator: PaginationReducer<PromoItem>,
  private val screenRouter: ScreenRouter,
  private val setPickRadioGroupDialogDataUseCase: PickRadioGroupListener,
  private val getSelectedPickRadioGroupDialogItemUseCase: PickRadioGroupSource,
) : FlowViewModel<PromoListViewState, PromoListAction>(PromoListViewState()) {

  override val screenName = "promos"

  private
  /**
   * LoadMoreIfNeeded reports pass through this delegate, with 200 as its window argument, before
   * they reach loadNextPageIfNeeded.
   */
  val nextPageThrottle = ThrottleFirstDelegate<PaginationData>(viewModelScope, 200, ::loadNextPageIfNeeded)

  override fun screenName() = screenName

  override fun markScreenReady() {
    super.markScreenReady()
    // The feature flag is read once, when the screen reports ready, and is stored in the view
    // state for the UI.
    setViewState {
      it.copy(
        isNewHitchTrackingEnabled = ViewUtils.isFeatureEnabled(PlatformFeatureFlags.P2R_AWARE_HITCH_TRACKER),
      )
    }
    TotalTimeStarter.startTracking(PromoEndpoints, this)
    // The first page of every tab is requested here rather than in the constructor, so loading
    // starts only once the screen is ready.
    viewState.tabs.forEach { loadTab(it.tag) }
  }

  override fun onScreenShown() {
    screenRouter.onSignal(KEY_SIGNAL_FILTER_CHANGED) {
      // A pick that is not a PromoFilterItem, or that has no value, leaves the filter as it is.
      val chosenPromoItem = getSelectedPickRadioGroupDialogItemUseCase.execute() as? PromoFilterItem
      val newFilter = chosenPromoItem?.value ?: return@onSignal
      // Picking the filter that is already active does nothing. A new filter restarts every tab
      // from its first page and asks the list to scroll to the top.
      if (newFilter != viewState.chosenFilter) {
        setViewState { it.copy(chosenFilter = newFilter) }
        viewState.tabs.forEach { refreshTab(it.tag, true, true) }
      }
    }
    screenRouter.onSignal(KEY_SIGNAL_PRODUCT_RANGE_EDITED) {
      // A product range edit restarts only the available and participating tabs from their first
      // page.
      loadTab(TabTag.TAG_AVAILABLE, true)
      loadTab(TabTag.TAG_PARTICIPATING, true)
    }
  }

  /**
   * Without a refresh, the load continues from the current pagination state, so it fetches the
   * next page.
   */
  private fun loadTab(tag: TabTag, isRefreshing: Boolean = false) {
    refreshTab(tag, isRefreshing, false)
  }

  private fun loadNextPageIfNeeded(data: PaginationData) {
    val tab = viewState.findTab(data.tabTag)
    val tabPaginationState = tab.state.paginationState
    // The paginator uses the tab's pagination state and the reported item index to decide whether
    // another page is needed.
    if (paginator.shouldLoadNextPage(tabPaginationState, index = data.index)) {
      loadTab(tab.tag)
    }
  }

  private fun refreshTab(tag: TabTag, isRefreshing: Boolean, isFilterChanged: Boolean) {
    var tabState = viewState.findTab(tag).state
    // A refresh resets the page index and switches to the loading state, so the tab starts again
    // from its first page.
    if (isRefreshing) {
      paginator.resetPageIndex(tabState.paginationState)
      tabState = tabState.toLoadingState()
    }
    // isLoading is set only when the page being fetched is page 1. Later pages rely on what
    // addLoading put into the pagination state.
    val newPaginationState = paginator.addLoading(tabState.paginationState)
    // Network error and empty flags keep their current values until the page arrives
    val newTabState = tabState.copy(
      isLoading = newPaginationState.pageIndex == 1,
      isError = false,
      isRefreshing = isRefreshing,
      shouldScrollListToTop = isFilterChanged,
      paginationState = newPaginationState,
    )
    setViewState { it.updateTab(tag to newTabState) }

    // Filters and pagination state are read from viewState inside the coroutine, after the loading
    // state above has been stored. The error handler is bound to this tab.
    launchIoCoroutine(PromosLoadErrorHandler(screenName, this, tag)) {
      val promosCategory = viewState.findTab(tag).filter
      val chosenFilter = viewState.chosenFilter.filterName
      val response = getPromosUseCase.execute(promosCategory, chosenFilter, viewState.findTab(tag).state.paginationState)
      val tabPaginationState = paginator.appendItems(
        paginationState = viewState.findTab(tag).state.paginationState,
        newItems = response.promos,
        hasNextPage = response.hasNext,
      )
      // A fresh state is built rather than copied, so the loading, error, network, refresh and
      // scroll flags are all cleared once a page arrives.
      val newTabState = PromoTabViewState(
        isLoading = false,
        isError = false,
        isRefreshing = false,
        isNetworkError = false,
        isEmpty = response.promos.isEmpty() && viewState.findTab(tag).state.paginationState.pageIndex == 1,
        shouldScrollListToTop = false,
        paginationState = tabPaginationState,
      )
      setViewState { it.updateTab(tag to newTabState) }
    }
  }

  override fun handleAction(action: PromoListAction) {
    when (action) {
      PromoListAction.BackClicked -> screenRouter.close()

      is PromoListAction.PromoItemClicked -> {
        // The detail screen receives the promo id and whether the seller already participates in
        // that promo.
        val screen = ScreenBuilder(PromoDetailRenewedDestination)
        screen.put(PromoDetailRenewedDestination.idArg, action.id)
        screen.put(PromoDetailRenewedDestination.isParticipatingArg, action.isMember)
        screen.build()
        screenRouter.navigateTo(screen)
      }

      is PromoListAction.OnRefresh -> loadTab(action.tag, true)

      is PromoListAction.LoadMoreIfNeeded -> nextPageThrottle.emit(PaginationData(action.tag, action.currentItem))

      is PromoListAction.ListErrorFooterClicked -> loadTab(action.tag)

      is PromoListAction.FilterClicked -> {
        // One dialog entry is built per ActionFilterType, and the active filter is pre-chosen. The
        // pick comes back through the KEY_SIGNAL_FILTER_CHANGED handler in onScreenShown.
        val dialogData = PickRadioGroupDialogData(
          screenName = "promo_filter_dialog",
          titleResId = R.string.promos_filter_dialog_title,
          pickResultKey = KEY_SIGNAL_FILTER_CHANGED,
          radioGroupItems = emptyList(),
          nativeRadioGroupItems = ActionFilterType.values().map {
            val item = PromoFilterItem(
              displayName = UiText.ResourceText(it.displayName),
              isChosen = it == viewState.chosenFilter,
              value = it,
            )
            item
          },
        )
        // The dialog data is handed to the listener before the dialog screen is opened.
        setPickRadioGroupDialogDataUseCase.onResult(dialogData)
        screenRouter.navigateTo(CommonPickDialogScreen.show())
      }
    }
  }

  companion object {
    const val KEY_SIGNAL_FILTER_CHANGED = "key_filter_by_promo_type"
    const val KEY_SIGNAL_PRODUCT_RANGE_EDITED = "product_range_edited"
    const val INITIAL_INDEX = 0
  }

  /**
   * Holds a tab and the item index the list reported for it, and is emitted through
   * nextPageThrottle.
   */
  data class PaginationData(val tabTag: TabTag, val index: Int)

  // Shows a footer error when a next page fails, otherwise a full tab error
  class PromosLoadErrorHandler(
    private val screenName: String,
    private val model: PromoListViewModel,
    private val tag: TabTag,
  ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    /**
     * The failure kind is decided from the tab's current state. With pageIndex 3 and a trailing
     * placeholder, a next-page load failed and gets a footer error. With pageIndex 1, the whole
     * tab shows an error.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
      val cause = logAndUnwrapException(screenName, exception)
      val viewState = model.viewState
      val pagerState = viewState.findTab(tag).state.paginationState
      val isLoadNextPageFailed = pagerState.pageIndex > 1 && model.paginator.hasTrailingPlaceholder(model.viewState.findTab(tag).state.paginationState)

      val newTabState = if (isLoadNextPageFailed) {
        // On the footer path, loaded items and tab flags are kept, and only an error entry with
        // the footer label is added to the pagination state.
        val paginationState = model.paginator.addError(
          model.viewState.findTab(tag).state.paginationState,
          UiText.ResourceText(R.string.promos_error_pagination_promos_footer_label),
        )
        model.viewState.findTab(tag).state.copy(
          paginationState = paginationState,
        )
      } else {
        // On a full error, the loading, refresh and empty flags are cleared and pagination is
        // kept. isNetworkError is set only when the unwrapped cause is a NetworkException.
        model.viewState.findTab(tag).state.copy(
          isLoading = false,
          isError = true,
          isRefreshing = false,
          isNetworkError = cause is NetworkException,
          isEmpty = false,
        )
      }
      model.setViewState { it.updateTab(tag to newTabState) }
    }
  }
}
