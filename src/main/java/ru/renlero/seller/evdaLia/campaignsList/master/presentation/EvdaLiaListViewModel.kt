/*
 * Drives the advertising campaigns list screen: it loads paged campaign results with search and
 * filters, shows a statistics banner carousel, and turns UI events into navigation, analytics and
 * view-state changes. Loads run on IO coroutines and write back into the view state. Failures go
 * to two private exception handlers, which change the same view state into error, empty or
 * footer-error forms. The loader reads the pagination index, search query and filter flag from the
 * view state, so event handlers store these values before they call it. Filter selections are kept
 * in repositories, and their sizes decide the isFilterSelected flag.
 */
package ru.renlero.seller.evdaLia.campaignsList.master.presentation

import adv.campaign.AlnoNorItem
import advertising.statistics.EvdaLiaStatisticsVO
import analytics.Analytics
import analytics2.AnalyticsApi
import androidx.lifecycle.viewModelScope
import app.core.time.UiText
import banners.PrimaryStatisticsBannerItem
import banners.SecondaryStatisticsBannerItem
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import campaignfilter.CampaignFilterRepository
import campaignfilter.CampaignListRepository
import io.sentry.ViewTextHelpers
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import onboarding.OnboardingStore
import pagination.PaginationReducer
import routing.ScreenBuilder
import ru.renlero.seller.evdaLia.bannerCarousel.BannerCarouselState
import ru.renlero.seller.evdaLia.bannerCarousel.BannerContentState
import ru.renlero.seller.evdaLia.bannerCarousel.SimpleImageBannerItem
import ru.renlero.seller.evdaLia.campaignsList.master.presentation.model.CampaignStatusVO
import ru.renlero.seller.evdaLia.campaignsList.master.domain.usecase.CampaignsRepositoryHolder
import ru.renlero.seller.evdaLia.campaignsList.master.domain.usecase.GetAlnoNorStatusesUseCase
import ru.renlero.seller.evdaLia.campaignsList.master.domain.usecase.GetEvdaLiaListUseCase
import ru.renlero.seller.evdaLia.campaignsList.master.domain.usecase.GetPaymentMethodTypesUseCase
import ru.renlero.seller.evdaLia.campaignsList.metrics.domain.usecase.GetEvdaLiaStatisticsUseCase
import ru.renlero.seller.evdaLia.core.navigation.AlnoNorInfoScreen
import ru.renlero.seller.evdaLia.core.navigation.EvdaLiaFilterDialogScreen
import ru.renlero.seller.evdaLia.core.navigation.CreateAlnoNorFirstStepScreen
import ru.renlero.seller.evdaLia.core.navigation.PromotionInfoDestination
import ru.renlero.seller.evdaLia.info.presentation.effects.CampaignInfoSnackbarFactory
import ru.renlero.seller.common.onboarding.OnboardingType
import ru.renlero.seller.localization.api.domain.model.AppUrls
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.android.api.totalTime.TotalTimeStarter
import ru.renlero.seller_app.core.api.analytics.AnalyticsEvent
import ru.renlero.seller_app.core.api.analytics.CustomParams
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.core.network.ServerException
import ru.renlero.seller_app.core.utils.DebounceDelegate
import ru.renlero.seller_app.core.utils.NetworkException
import ru.renlero.seller_app.core.utils.launchIoCoroutineWithContext
import ru.renlero.seller_app.core.utils.logAndUnwrapException
import screens.OnboardingScreen
import urls.GetUrlUseCase

/**
 * Builds the initial state with the two help and finance URLs resolved once. OnLinkClicked later
 * compares clicked URLs against these stored values to choose an analytics event name.
 */
class EvdaLiaListViewModel(
    private val getEvdaLiaListUseCase: GetEvdaLiaListUseCase,
    private val paginator: PaginationReducer<AlnoNorItem>,
    private val getEvdaLiaStatisticsUseCase: GetEvdaLiaStatisticsUseCase,
    private val getSelectedFilterCampaignStatusesUseCase: GetAlnoNorStatusesUseCase,
    private val getSelectedFilterPaymentTypesUseCase: GetPaymentMethodTypesUseCase,
    private val saveSelectedFilterCampaignStatusesUseCase: CampaignListRepository,
    private val saveSelectedFilterPaymentTypeMethodsUseCase: CampaignFilterRepository,
    private val clearEvdaLiaFiltersUseCase: CampaignsRepositoryHolder,
    private val screenRouter: ScreenRouter,
    getUrlUseCase: GetUrlUseCase,
    private val snackbarFactory: CampaignInfoSnackbarFactory,
    private val appRouter: ExternalRouter,
    private val onboardingHelper: OnboardingStore,
) :
    FlowViewModel<EvdaLiaListViewState, EvdaLiaListEvent>(
        EvdaLiaListViewState(
            helpAdvDebtUrl = getUrlUseCase.execute(AppUrls.ADV_CAMPAIGNS_LINK_HELP_ADV_DEBT),
            sellerFinancesReportWebUrl = getUrlUseCase.execute(AppUrls.ADV_SELLER_FINANCES_REPORT_WEB),
        ),
    ) {

    /**
     * The callback ignores the debounced string and reloads from viewState.searchQuery, so
     * OnSearchQueryEntered must write the query into state before calling debounce. The delay is
     * 600 ms, and forceRecalcPagination restarts paging from the reset index.
     */
    private val campaignsSearchDebounceDelegate: DebounceDelegate<String> =
        DebounceDelegate(viewModelScope, 600L) {
            searchTriggered = true
            loadEvdaLia(LoadingType.SEARCH, forceRecalcPagination = true)
        }

    /**
     * Set when a debounced search actually runs, and cleared by OnRetryLoad after it logs one
     * search-input event, so that event is sent at most once per triggered search.
     */
    var searchTriggered = false

    /**
     * Passed to both error handlers as the tag for logAndUnwrapException.
     */
    override val screenName: String = "adv_campaigns_list"

    override fun markScreenReady() {
        super.markScreenReady()
        TotalTimeStarter.startTracking(EvdaLiaListEndpoints, this)
        // Starts a FULL load without resetting pagination, then loads the banner statistics in
        // parallel on a separate coroutine.
        loadEvdaLia()
        setupBannerCarousel()
        val onboardingType = OnboardingType.ADVERTISING
        if (onboardingHelper.isShown(onboardingType)) {
            val route = ScreenBuilder(OnboardingScreen)
            route.putArgument(OnboardingScreen.typeNameArgument, onboardingType.name)
            route.build()
            screenRouter.navigateTo(route)
        }
    }

    init {
        // Router result and signal callbacks are registered at construction, so they are active
        // before markScreenReady or any action runs.
        onSubscribeEvents()
    }

    fun onSubscribeEvents() {
        // Runs when the filter dialog returns a result; a false result changes nothing. The flag
        // is derived from stored selections: for example 2 statuses plus 0 payment types gives 2 >
        // 0, so isFilterSelected becomes true.
        screenRouter.onResult<Boolean>("confirm_adv_campaigns_filter_selection_key") { isConfirmed ->
            if (isConfirmed) {
                val selectedStatuses = getSelectedFilterCampaignStatusesUseCase.loadStatuses().size
                val selectedPaymentTypes =
                    getSelectedFilterPaymentTypesUseCase.loadPaymentMethodTypes().size
                setViewState(
                    viewState.copy(
                        isFilterSelected = (selectedStatuses + selectedPaymentTypes) > 0,
                    ),
                )
                loadEvdaLia(forceRecalcPagination = true)
            }
        }
        // Toggling a campaign elsewhere can change the statistics, so the carousel is reloaded
        // from scratch.
        screenRouter.onSignal("ADV_CAMPAIGN_SWITCH_STATE_CHANGED") {
            setupBannerCarousel()
        }
    }

    /**
     * Sets a loading indicator that depends on type, optionally resets paging, then fetches one
     * page on an IO coroutine and merges it through the paginator. Errors skip the success update
     * and go to CampaignsLoadErrorHandler.
     */
    fun loadEvdaLia(
        type: LoadingType = LoadingType.FULL,
        forceRecalcPagination: Boolean = false,
    ) {
        setViewState(
            when (type) {
                LoadingType.P2R -> {
                    viewState.copy(isRefreshing = true)
                }

                LoadingType.PAGINATION -> {
                    // For pagination, the paginator adds a loading placeholder to the current page
                    // state instead of switching the whole screen into a loading mode.
                    viewState.withPaginationState(paginator.addLoading(viewState.paginationState))
                }

                LoadingType.FULL -> {
                    viewState.withLoadingMode(LoadingMode.FullLoading)
                }

                LoadingType.SEARCH -> {
                    viewState.withLoadingMode(LoadingMode.SearchLoading)
                }

                LoadingType.NONE -> {
                    // NONE leaves the state untouched, so a refresh without progress shows no
                    // indicator.
                    viewState
                }
            },
        )
        // The reset is written to state before the coroutine starts, because the request below
        // reads pageIndex from viewState.
        if (forceRecalcPagination) {
            setViewState(
                viewState.withPaginationState(
                    paginator.resetPageIndex(
                        viewState.paginationState,
                    ),
                ),
            )
        }
        launchIoCoroutineWithContext(
            errorHandler = CampaignsLoadErrorHandler(
                screenName = screenName,
                viewModel = this,
            ),
        ) {
            // Page index and query are read from the current view state when the coroutine runs,
            // not captured as arguments.
            val result = getEvdaLiaListUseCase.execute(
                viewState.paginationState.pageIndex,
                viewState.searchQuery,
            )
            val isFirstPage = viewState.paginationState.pageIndex == 1
            val isEmptySearchQuery = viewState.searchQuery.isEmpty()
            // Marks the no-campaigns-at-all case only. For example, page 1, empty query, no filter
            // and zero results gives true; the same result with a query set gives isEmptySearch
            // instead.
            val isEmptyState =
                isFirstPage && isEmptySearchQuery && !viewState.isFilterSelected && result.campaigns.isEmpty()
            val campaignsListResult = result.campaigns
            val isSearchQueryNotEmpty = viewState.searchQuery.isNotEmpty()
            val isEmptySearch = isSearchQueryNotEmpty && campaignsListResult.isEmpty()
            // Can be true at the same time as isEmptySearch when both a query and a filter are
            // active and nothing is returned.
            val isEmptyFiltersSearch = viewState.isFilterSelected && campaignsListResult.isEmpty()
            val organisationSuspended = result.organisationVO.isSuspended
            // The paginator merges the new items into the existing list and records from hasNext
            // whether another page may be requested.
            val paginationState = paginator.appendItems(
                paginationState = viewState.paginationState,
                newItems = campaignsListResult,
                hasNextPage = result.hasNext,
            )
            // Success clears every error flag that CampaignsLoadErrorHandler may have set earlier,
            // so a good load after a failure returns the screen to normal.
            setViewState {
                it.copy(
                    loadingMode = LoadingMode.None,
                    isRefreshing = false,
                    isError = false,
                    isNoInternetError = false,
                    isNoProductsError = false,
                    isEmpty = isEmptyState,
                    isEmptySearch = isEmptySearch,
                    isEmptyFiltersSearch = isEmptyFiltersSearch,
                    isSuspended = organisationSuspended,
                    paginationState = paginationState,
                ).withoutBannerPromotion()
            }
            // Runs after every successful load. It logs something only while a filter is selected.
            sendFilterAnalytics(isApply = true)
        }
    }

    /**
     * Reports which filter groups are active and their values. For example, statuses [A] and no
     * payment types give group list ["status"] and values [[A], []]. Success and failure share the
     * event name and differ only in the event type.
     */
    fun sendFilterAnalytics(isApply: Boolean) {
        if (viewState.isFilterSelected) {
            val selectedStatuses = getSelectedFilterCampaignStatusesUseCase.loadStatuses().map { it.name }
            val selectedPaymentTypes =
                getSelectedFilterPaymentTypesUseCase.loadPaymentMethodTypes().map { it.name }
            val listAnalytics = mutableListOf<String>()
            if (selectedStatuses.isNotEmpty()) {
                listAnalytics.add("status")
            }
            if (selectedPaymentTypes.isNotEmpty()) {
                listAnalytics.add("payment_method")
            }

            if (isApply) {
                Analytics.instance.logEvent(
                    AnalyticsEvent.ActionEvent.ActionSuccess(
                        "adv_campaign_list_filter_apply",
                        CustomParams.FilterEvdaLia(listAnalytics, listOf(selectedStatuses, selectedPaymentTypes)),
                    ),
                )
            } else {
                Analytics.instance.logEvent(
                    AnalyticsEvent.ActionEvent.ActionFailure(
                        name = "adv_campaign_list_filter_apply",
                        customParams = CustomParams.FilterEvdaLia(
                            listAnalytics,
                            listOf(selectedStatuses, selectedPaymentTypes),
                        ),
                    ),
                )
            }
        }
    }

    /**
     * Chooses the loading indicator that loadEvdaLia shows: P2R sets isRefreshing, PAGINATION adds
     * a footer placeholder, FULL and SEARCH set loading modes, and NONE changes nothing.
     */
    enum class LoadingType {
        P2R,
        PAGINATION,
        FULL,
        SEARCH,
        NONE
    }

    /**
     * Dispatches every screen event. Most branches either call loadEvdaLia with a chosen
     * LoadingType and reset flag, change the view state, or navigate and log analytics.
     */
    override fun handleAction(action: EvdaLiaListEvent) {
        when (action) {
            is EvdaLiaListEvent.OnScreenOpened -> {
                // Opening the screen always restarts from the reset page index with a full-screen
                // loader.
                loadEvdaLia(
                    type = LoadingType.FULL,
                    forceRecalcPagination = true,
                )
            }

            is EvdaLiaListEvent.OnBackClick -> {
                screenRouter.navigateTo(PromotionInfoDestination.createNavigation())
            }

            is EvdaLiaListEvent.OnRefreshPull -> {
                // Both variants reset pagination. showProgress only decides whether the refresh
                // indicator appears.
                loadEvdaLia(
                    type = if (action.showProgress) {
                        LoadingType.P2R
                    } else {
                        LoadingType.NONE
                    },
                    forceRecalcPagination = true,
                )
            }

            is EvdaLiaListEvent.OnAlnoNorClicked -> {
                val item = action.item
                ViewTextHelpers.logItemButtonClick(Analytics.instance, "adv_campaign_open", item.id)
                // Archived campaigns are not opened. A snackbar is shown instead and stays until
                // OnErrorDismissed sets it to null.
                if (item.status == CampaignStatusVO.ARCHIVED) {
                    setViewState(
                        viewState.copy(
                            snackbar = snackbarFactory.createAlnoNorArchivedErrorSnackbar(),
                        ),
                    )
                } else {
                    screenRouter.navigateTo(
                        AlnoNorInfoScreen.buildRoute(
                            id = item.id,
                            name = item.title,
                            afterCreation = false,
                        ),
                    )
                }
            }

            is EvdaLiaListEvent.OnLinkClicked -> {
                val url = action.url
                appRouter.openUrl(url)
                // Only the two URLs stored in the initial state map to event names. Any other URL
                // is still opened, but no analytics event is logged for it.
                val eventName = when (url) {
                    viewState.sellerFinancesReportWebUrl -> {
                        "adv_webview_finances_report"
                    }
                    viewState.helpAdvDebtUrl -> {
                        "adv_webview_help_debt"
                    }
                    else -> null
                }
                if (eventName != null) {
                    AnalyticsApi.DEFAULT.logEvent(eventName, null)
                }
            }

            is EvdaLiaListEvent.OnRetryClick -> {
                // Retrying uses the pagination path, so it adds a footer loader and requests the
                // current pageIndex again without resetting.
                loadEvdaLia(type = LoadingType.PAGINATION)
            }

            is EvdaLiaListEvent.LoadNextPageIfNeeded -> {
                // The paginator decides from the visible item index and its own state whether
                // another page is needed, so a load is not started on every scroll event.
                if (paginator.shouldLoadNextPage(viewState.paginationState, action.currentItemIndex)) {
                    loadEvdaLia(type = LoadingType.PAGINATION)
                }
            }

            is EvdaLiaListEvent.OnCreateCampaignClick -> {
                AppUtils.logButtonClick(Analytics.instance, "adv_button_new_campaign")
                screenRouter.navigateTo(CreateAlnoNorFirstStepScreen.buildRoute())
            }

            is EvdaLiaListEvent.OnSearchClick -> {
                AppUtils.logButtonClick(Analytics.instance, "adv_no_products")
                screenRouter.clearBackStack()
                screenRouter.switchTab(R.id.products_nav)
            }

            is EvdaLiaListEvent.OnSearchQueryEntered -> {
                val newQuery = action.query
                // The state is updated at once so the field reflects input, while the network
                // search waits for the debounce.
                this.setViewState(viewState.copy(searchQuery = newQuery))
                campaignsSearchDebounceDelegate.debounce(viewState.searchQuery)
            }

            is EvdaLiaListEvent.OnDismissDialog -> {
                val route = ScreenBuilder(EvdaLiaFilterDialogScreen)
                route.build()
                screenRouter.navigateTo(route)
            }

            is EvdaLiaListEvent.OnFilterClick -> {
                clearEvdaLiaFiltersUseCase.clear()
                screenRouter.close()
            }

            is EvdaLiaListEvent.OnPullToRefreshEnd -> {
                saveSelectedFilterCampaignStatusesUseCase.save(emptyList())
                saveSelectedFilterPaymentTypeMethodsUseCase.save(emptyList())
                setViewState(viewState.copy(isFilterSelected = false))
                loadEvdaLia(forceRecalcPagination = true)
            }

            is EvdaLiaListEvent.OnBannerClick -> {
                val bannerItem = action.bannerItem
                // Only the promotion image banner navigates. Its id must match the one built in
                // updateBannerCarousel.
                if (bannerItem is SimpleImageBannerItem && bannerItem.id == "BANNER_PROMOTION_CAMPAIGN") {
                    AppUtils.logButtonClick(Analytics.instance, "adv_banner_new_campaign")
                    screenRouter.navigateTo(CreateAlnoNorFirstStepScreen.buildRoute())
                }
            }

            is EvdaLiaListEvent.OnErrorDismissed -> {
                setViewState(
                    viewState.copy(snackbar = null),
                )
            }

            is EvdaLiaListEvent.OnRetryLoad -> {
                if (searchTriggered) {
                    AppUtils.logInput(Analytics.instance, "adv_campaign_list_field_search", null)
                    searchTriggered = false
                }
            }

            is EvdaLiaListEvent.OnRefreshBannerClick -> {
                val bannerItem = action.bannerItem
                // Only the two statistics banners can be refreshed, and refreshing rebuilds the
                // whole carousel through setupBannerCarousel.
                if (bannerItem is SecondaryStatisticsBannerItem || bannerItem is PrimaryStatisticsBannerItem) {
                    setupBannerCarousel()
                }
            }
        }
    }

    /**
     * Shows LOADING banners at once, then CONTENT with the fetched statistics. If the fetch
     * throws, BannerErrorHandler replaces them with ERROR banners and null statistics.
     */
    fun setupBannerCarousel() {
        updateBannerCarousel(
            bannerState = BannerContentState.LOADING,
            statistics = null,
        )
        launchIoCoroutineWithContext(
            errorHandler = BannerErrorHandler(
                screenName = screenName,
                viewModel = this,
            ),
        ) {
            val campaignsStatistics = getEvdaLiaStatisticsUseCase.execute()
            updateBannerCarousel(
                bannerState = BannerContentState.CONTENT,
                statistics = campaignsStatistics,
            )
        }
    }

    /**
     * The carousel always holds three items. Both statistics banners share the same state,
     * statistics and error text, while the promotion image banner is always CONTENT whatever state
     * was passed in.
     */
    fun updateBannerCarousel(bannerState: BannerContentState, statistics: EvdaLiaStatisticsVO?) {
        val bannerCarouselState = BannerCarouselState(
            listOf(
                PrimaryStatisticsBannerItem(
                    bannerState = bannerState,
                    statistics = statistics,
                    errorText = UiText.ResourceText(R.string.error_reload_failed_message),
                ),
                SecondaryStatisticsBannerItem(
                    bannerState = bannerState,
                    statistics = statistics,
                    errorText = UiText.ResourceText(R.string.error_reload_failed_message),
                ),
                SimpleImageBannerItem(
                    id = "BANNER_PROMOTION_CAMPAIGN",
                    bannerContentState = BannerContentState.CONTENT,
                ),
            ),
        )
        setViewState { it.copy(bannerCarouselState = bannerCarouselState).withoutBannerPromotion() }
    }

    /**
     * Installed as the coroutine's CoroutineExceptionHandler element, so exceptions from the list
     * load reach handleException instead of propagating. It holds the view model to read and write
     * its state.
     */
    private class CampaignsLoadErrorHandler(
        private val screenName: String,
        private val viewModel: EvdaLiaListViewModel,
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        /**
         * Branches are tried in order, so the first match wins. For example, a NetworkException on
         * page 1 shows the full no-internet screen. The same error on page 3 with a trailing
         * placeholder shows an INTERNET footer and keeps the loaded items.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // The unwrapped error, not the raw exception, is what the branches below test.
            val error = logAndUnwrapException(screenName, exception)
            val isCurrentPageFirst = viewModel.viewState.paginationState.pageIndex == 1
            val isNoInternetError = error is NetworkException
            viewModel.setViewState(
                when {
                    // Needs the specific server code and a non-null message. The same code without
                    // a message falls through to the later branches.
                    error is ServerException.Message && error.serverCode == "ADV_SELLER_HAS_NOT_PRODUCTS" && error.message != null -> {
                        viewModel.viewState.copy(
                            loadingMode = LoadingMode.None,
                            isRefreshing = false,
                            isNoProductsError = true,
                            isEmpty = false,
                            isEmptySearch = false,
                        )
                    }
                    isNoInternetError && isCurrentPageFirst -> {
                        viewModel.viewState.copy(
                            loadingMode = LoadingMode.None,
                            isRefreshing = false,
                            isNoInternetError = true,
                            isNoProductsError = false,
                            isEmpty = false,
                            isEmptySearch = false,
                        )
                    }
                    // Page-level failures only replace the paginator's trailing placeholder with
                    // an error item, and footerErrorType tells the UI which kind of failure to
                    // show.
                    viewModel.paginator.hasTrailingPlaceholder(viewModel.viewState.paginationState) && isNoInternetError -> {
                        viewModel.viewState.copy(
                            footerErrorType = FooterErrorType.INTERNET,
                        ).withPaginationState(
                            paginationState = viewModel.paginator.addError(
                                paginationState = viewModel.viewState.paginationState,
                                error = UiText.ResourceText(R.string.error_pagination_no_internet_text),
                            ),
                        )
                    }
                    viewModel.paginator.hasTrailingPlaceholder(viewModel.viewState.paginationState) -> {
                        viewModel.viewState.copy(
                            footerErrorType = FooterErrorType.SERVER,
                        ).withPaginationState(
                            paginationState = viewModel.paginator.addError(
                                paginationState = viewModel.viewState.paginationState,
                                error = UiText.ResourceText(R.string.adv_campaigns_error_pagination_failed_text),
                            ),
                        )
                    }
                    else -> {
                        // Any remaining case, such as a server error on page 1 with no
                        // placeholder, shows the full-screen error.
                        viewModel.viewState.copy(
                            loadingMode = LoadingMode.None,
                            isRefreshing = false,
                            isError = true,
                            isEmpty = false,
                            isEmptySearch = false,
                        )
                    }
                },
            )
            // Reports a failed filter apply, which is logged only if a filter is currently
            // selected.
            viewModel.sendFilterAnalytics(isApply = false)
        }
    }

    /**
     * Catches failures of the statistics fetch so the carousel falls back to its ERROR state
     * instead of staying in LOADING.
     */
    private class BannerErrorHandler(
        private val screenName: String,
        private val viewModel: EvdaLiaListViewModel,
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            logAndUnwrapException(screenName, exception)
            viewModel.updateBannerCarousel(bannerState = BannerContentState.ERROR, statistics = null)
        }
    }
}
