/*
 * Runs a screen that lists carriages grouped by delivery method for one selected date, and routes
 * taps on them to a detail screen or to confirm dialogs. markScreenReady first registers router
 * signal and result handlers, then starts the first load. loadActs fetches on an IO coroutine and
 * writes mode and content into viewState. Filter values pass through shared state: viewState holds
 * the selected date and method, SearchFilterState remembers the tapped item for a later jump to
 * the postings list, and PickDialogStorage carries picker items to the dialog screen. Failures
 * during a load go to CarriageListErrorHandler, which picks an error mode or a snackbar depending
 * on how the load was started.
 */
package ru.renlero.seller.postings.carriages.list.master.presentation

import app.info.AppInfoRepository
import search2.SearchFilterState
import confirmdialog.ConfirmDialogData
import confirmdialog.ResourceProvider
import app.localization.contract.LocalizationUseCaseFactory
import delivery.DateRange
import delivery.PostingsFilterItem
import screens.ConfirmDialogScreen
import screens.NewConfirmDialogScreen
import io.sentry.ViewTextHelpers
import java.time.LocalDate
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import navigation.ScreenBuilder
import app.request.RequestParams
import newconfirm.DocumentSender
import app.posting.screen.CarriageDetailScreen
import app.posting.screen.CommonPickDialogScreen
import ru.renlero.seller.common.calendar.domain.DateRangeFormatter
import ru.renlero.seller.localization.api.domain.model.AppUrls
import ru.renlero.seller.operationsStream.api.core.OperationsFeatureFlags
import ru.renlero.seller.postings.carriages.detail.master.presentation.LoggingExceptionHandler
import ru.renlero.seller.postings.carriages.list.master.domain.CarriageCacheHolder
import ru.renlero.seller.postings.carriages.list.master.domain.CarriageListDependencies
import ru.renlero.seller.postings.carriages.list.master.domain.GetCarriageListUseCase
import ru.renlero.seller.postings.carriages.list.master.presentation.model.CarriageItemAction
import ru.renlero.seller.postings.commonPickDialog.presentation.LocalDateHelper
import ru.renlero.seller.postings.commonPickDialog.presentation.NewCommonPickDialogDataFactory
import ru.renlero.seller.postings.commonPickDialog.presentation.NewPickItem
import ru.renlero.seller.postings.postings.common.data.PickDialogStorage
import ru.renlero.seller.postings.postings.common.domain.PostingSideEffectFactory
import ru.renlero.seller.postings.postings.common.presentation.vo.PostingStatusVO
import ru.renlero.seller.postings.postings.list.master.domain.GetPostingsCountByDeliveryMethodUseCase
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.core.utils.NetworkException
import ru.renlero.seller_app.core.utils.launchIoCoroutine
import ru.renlero.seller_app.core.utils.logAndUnwrapException
import ru.renlero.seller.postings.core.PostingsEventBus as EventBusAlias
import ru.renlero.seller.postings.carriages.list.master.domain.CarriageStorageHolder as StorageAlias
import app.core.time.UiText
import app.util.ViewUtils

/**
 * Keeps no fields of its own beyond the injected collaborators. Every screen value lives in the
 * viewState that FlowViewModel manages, starting from a default CarriageListViewState.
 */
class CarriageListViewModel(
    private val appRouter: ExternalRouter,
    private val cache: SearchFilterState,
    private val cacheEntrustedAcceptanceUseCase: StorageAlias,
    private val getDateIntervalLabelUseCase: DateRangeFormatter,
    private val dialogDataInMemoryStorage: PickDialogStorage,
    private val eventBus: EventBusAlias,
    private val getCarriageListUseCase: GetCarriageListUseCase,
    private val getMethodsToPickUseCase: CarriageCacheHolder,
    private val getPostingsCountByDeliveryMethodUseCase: GetPostingsCountByDeliveryMethodUseCase,
    private val router: ScreenRouter,
    private val setCarriagePostingFiltersUseCase: CarriageListDependencies,
    private val appInfoRepository: AppInfoRepository,
    private val setDataNewConfirmDialogUseCase: DocumentSender,
    private val setConfirmDialogDataUseCase: ResourceProvider,
    private val attachBaseUrlToCustomizableUrlUseCase: LocalizationUseCaseFactory,
) : FlowViewModel<CarriageListViewState, CarriageListAction>(CarriageListViewState()) {

    /**
     * Also passed as the log tag to both exception handlers, so failures from loadActs and
     * toPostingList are logged under this name.
     */
    override val screenName: String = "posting_acts"

    /**
     * The handlers are registered before the first load. Each key must match a key placed in the
     * dialog data inside handleAction, or the dialog's button will reach no handler here.
     */
    override fun markScreenReady() {
        super.markScreenReady()
        with(router) {
            onSignal("link_button_dialog_key") {
                // Refreshes app info, then opens the arbitration page inside the app. Its URL is
                // built from the base address and the partial path by the localization factory.
                appInfoRepository.refresh()
                appRouter.openLinkInApp(
                    attachBaseUrlToCustomizableUrlUseCase.createUseCase("https://seller.example/", AppUrls.ARBITRATION_PARTIAL_URL),
                )
            }
            // Matches confirmButtonKey of the "not packaged" dialog. Confirming it leads back to
            // postings filtered to AWAITING_PACKAGING.
            onSignal("confirm_carriage_error_dialog_key") {
                toPostingList(PostingStatusVO.AWAITING_PACKAGING)
            }
            // selectedDate is replaced before loadActs runs, so the new request and the next date
            // picker both use the picked day.
            onResult<LocalDateHelper>("date_filter_act_key") { helper ->
                viewState = viewState.copy(selectedDate = helper.localDate)
                loadActs(LoadingType.FULL)
            }
            // An empty id is the key of the "all" item built in OnRetry. Any other id is looked up
            // in the cached per-method counts.
            onResult<String>("method_filter_key") { methodId ->
                if (methodId.isNotEmpty()) {
                    cache.countsByDeliveryMethod
                        .firstOrNull { it.deliveryMethodId == methodId }
                        ?.let {
                            // The chip label joins the provider and the method, each shortened by
                            // ellipsized to 12 and 16 characters. If no cached entry has the id,
                            // filterState stays unchanged.
                            viewState = viewState.copy(
                                filterState = CarriageListViewState.FilterStateFactory.create(
                                    filterItem = PostingsFilterItem(
                                        label = UiText.PlainText(
                                            text = "${ViewTextHelpers.ellipsized(12, it.tplProvider)}: ${ViewTextHelpers.ellipsized(16, it.deliveryMethod)}",
                                        ),
                                        selected = true,
                                        closable = true,
                                        id = methodId,
                                    ),
                                ),
                            )
                        }
                } else {
                    // Choosing "all" resets the chip to the shared all-methods filter.
                    viewState = viewState.copy(
                        filterState = CarriageListViewState.FilterStateFactory.create(
                            filterItem = CarriageListViewState.allMethodsFilter,
                        ),
                    )
                }
                // The reload runs in both branches, including when the picked id had no cached
                // entry.
                loadActs(LoadingType.FULL)
            }
            
            // Lets other screens ask for a reload. The default type is FULL, so the list is
            // replaced by the loading state.
            onSignal("carriage_list_update") {
                loadActs()
            }

            // Matches onConfirmActionIdentifier of the new "not accepted" dialog. Confirming it
            // leads to postings filtered to ARBITRATION.
            onSignal("confirm_carriage_not_accepted_dialog_key") {
                toPostingList(PostingStatusVO.ARBITRATION)
            }
        }
        loadActs(LoadingType.FULL)
    }

    /**
     * Sets a loading state at once, then fetches the counts and the carriage list on an IO
     * coroutine and writes the outcome to viewState. Errors thrown there reach
     * CarriageListErrorHandler, not the caller.
     */
    fun loadActs(type: LoadingType = LoadingType.FULL) {
        // FULL swaps the screen to Loading. P2R keeps the current mode and content and only turns
        // on the refresh indicator.
        viewState = when (type) {
            LoadingType.FULL -> viewState.copy(mode = CarriageListViewState.Mode.Loading, isRefreshing = false)
            LoadingType.P2R -> viewState.copy(isRefreshing = true)
        }
        // The loading type is handed to the handler so that a failed pull-to-refresh over existing
        // content can keep that content.
        launchIoCoroutine(handler = CarriageListErrorHandler(screenName, this, type)) {
            // The range runs from the selected day back 30 days. For a selected day D, startDate
            // is D and endDate is D minus 30 days, so startDate is the later date.
            val initialDateInterval: DateRange.Custom = with(viewState.selectedDate) {
                val dateTo = minusDays(30)
                DateRange.Custom(
                    customLabel = getDateIntervalLabelUseCase.formatRange(this, dateTo),
                    startDate = this,
                    endDate = dateTo,
                )
            }

            // Counts are requested only for the AWAITING_DELIVER and AWAITING_REGISTRATION
            // statuses within that range.
            getPostingsCountByDeliveryMethodUseCase.execute(
                dateRange = initialDateInterval,
                statusList = listOf(PostingStatusVO.AWAITING_DELIVER, PostingStatusVO.AWAITING_REGISTRATION),
            )

            // The list is narrowed by the method and date currently held in viewState.
            val methodsList = getCarriageListUseCase.execute(
                deliveryMethodId = viewState.selectedMethod,
                carriageDate = viewState.selectedDate,
            )

            // The in-memory map goes from delivery method id to hasEntrustedAcceptance. An empty
            // result clears it. Otherwise entries are added or overwritten without clearing first,
            // so ids from earlier loads remain.
            with(cacheEntrustedAcceptanceUseCase.carriageInMemoryStorage) {
                if (methodsList.isEmpty()) clear() else {
                    methodsList.forEach { method ->
                        selectedFilters[method.deliveryMethodId] = method.hasEntrustedAcceptance
                    }
                }
            }

            // isRefreshing is reset on both outcomes, which ends a pull-to-refresh started by P2R.
            viewState = if (methodsList.isEmpty()) {
                viewState.copy(
                    mode = CarriageListViewState.Mode.Empty,
                    content = emptyList(),
                    isRefreshing = false,
                )
            } else {
                viewState.copy(
                    mode = CarriageListViewState.Mode.Content,
                    content = methodsList,
                    isRefreshing = false,
                )
            }
        }
    }

    /**
     * Applies the remembered carriage filters to the postings list, emits
     * "back_to_postings_filtered" and closes this screen. The steps run in that order inside one
     * IO coroutine.
     */
    private fun toPostingList(filterStatus: PostingStatusVO) {
        launchIoCoroutine(handler = LoggingExceptionHandler(screenName)) {

            setCarriagePostingFiltersUseCase.apply {
                // dateFrom is written by OnCarriageItemClicked. If nothing was stored, today is
                // used.
                val initialDate: LocalDate = carriageCache.dateFrom ?: LocalDate.now()
                // When the date is today the preset Today range is used. Otherwise a custom range
                // runs from that date back 30 days, built as in loadActs.
                val dateRange = if (initialDate == LocalDate.now()) {
                    DateRange.Today
                } else {
                    val dateTo = initialDate.minusDays(30)
                    DateRange.Custom(
                        customLabel = getDateIntervalLabelUseCase.formatRange(
                            start = initialDate,
                            end = dateTo,
                        ),
                        startDate = initialDate,
                        endDate = dateTo,
                    )
                }
                // The computed date range is stored in postingCache.sortMode.
                postingCache.sortMode = dateRange
                setStatusUseCase.updateStatus(filterStatus)
                // Passes the warehouse id and method id stored at tap time. A null value becomes
                // an empty string.
                setWarehouseAndMethodPostingFilterUseCase.selectPosting(carriageCache.searchText.orEmpty(), carriageCache.sortKey.orEmpty())
            }
            // The signal is emitted before the screen closes.
            eventBus.emitSignal("back_to_postings_filtered")
            router.close()
        }
    }

    override fun handleAction(action: CarriageListAction) {
        when (action) {
            is CarriageListAction.OnBackClicked -> {
                // Despite the action's name, this opens the date picker. Its items are written to
                // the shared dialog storage first, built around the current selectedDate.
                dialogDataInMemoryStorage.pickDialogState = NewCommonPickDialogDataFactory.getDatePickItems(viewState.selectedDate)
                router.navigateTo(CommonPickDialogScreen.withMode("DATE_WITH_BUTTON"))
            }
            is CarriageListAction.OnCreateActClicked -> router.close() 
            is CarriageListAction.OnCarriageItemClicked -> {
                // The warehouse, method and date are stored in the shared cache for every item
                // action. A dialog confirmed later can then route through toPostingList with these
                // values.
                with(action.item) {
                    val warehouseId = warehouseId
                    cache.searchText = warehouseId
                    val sortKey = deliveryMethodId
                    cache.sortKey = sortKey
                    cache.dateFrom = viewState.selectedDate
                    when (carriageItemAction) {
                        // The detail screen gets the method id and the date as text;
                        // LocalDate.toString gives ISO form yyyy-MM-dd.
                        CarriageItemAction.GO_TO_DETAIL -> {
                            val departureDate = viewState.selectedDate.toString()
                            val screenBuilder = ScreenBuilder(CarriageDetailScreen)
                            screenBuilder.putArgument(CarriageDetailScreen.methodIdArgument, sortKey)
                            screenBuilder.putArgument(CarriageDetailScreen.departureDateArgument, departureDate)
                            screenBuilder.build()
                            router.navigateTo(screenBuilder)
                        }
                        // The dialog data is stored before navigating, and the screen is shown
                        // through also. Its confirm key is handled in markScreenReady.
                        CarriageItemAction.SHOW_ERROR_DIALOG_NOT_PACKAGED -> setConfirmDialogDataUseCase.setData(
                            data = ConfirmDialogData(
                                analyticsScreenName = "confirm_carriage_error_dialog",
                                title = UiText.ArgumentsText(R.string.carriage_error_dialog_title),
                                description = UiText.ArgumentsText(R.string.carriage_error_dialog_not_packaged_description),
                                confirmButtonKey = "confirm_carriage_error_dialog_key",
                                confirmButtonText = UiText.ArgumentsText(R.string.carriage_error_dialog_confirm_button_label),
                            ),
                        ).also { router.navigateTo(ConfirmDialogScreen.show()) }
                        // With the ARBITRATION flag on, the new dialog's confirm goes to the
                        // arbitration postings list. With it off, the old dialog's button uses
                        // "link_button_dialog_key", which opens the arbitration page.
                        CarriageItemAction.SHOW_ERROR_DIALOG_NOT_ACCEPTED_SC -> when {
                            ViewUtils.isFeatureEnabled(OperationsFeatureFlags.ARBITRATION) -> {
                                setDataNewConfirmDialogUseCase.setData(
                                    RequestParams(
                                        key = "link_button_dialog",
                                        title = UiText.ResourceText(R.string.carriage_error_dialog_title),
                                        description = UiText.ResourceText(R.string.carriage_error_target_dialog_not_accepted_sc_description),
                                        onConfirmActionIdentifier = "confirm_carriage_not_accepted_dialog_key",
                                        confirmButtonText = UiText.ResourceText(R.string.carriage_error_dialog_confirm_button_label),
                                    ),
                                )
                                router.navigateTo(NewConfirmDialogScreen.show())
                            }
                            else -> {
                                setConfirmDialogDataUseCase.setData(
                                    data = ConfirmDialogData(
                                        analyticsScreenName = "link_button_dialog",
                                        title = UiText.ArgumentsText(R.string.carriage_error_dialog_title),
                                        description = UiText.ArgumentsText(R.string.carriage_error_dialog_not_accepted_sc_description),
                                        buttonIconId = R.drawable.ic_m_open_new_window,
                                        confirmButtonKey = "link_button_dialog_key",
                                        confirmButtonText = UiText.ArgumentsText(R.string.carriage_error_dialog_lk_link_button_label),
                                    ),
                                ).also { router.navigateTo(ConfirmDialogScreen.show()) }
                            }
                        }
                        // Items marked DO_NOTHING ignore the tap, but the cache writes above have
                        // already happened.
                        CarriageItemAction.DO_NOTHING -> Unit
                    }
                }
            }
            is CarriageListAction.OnDismissDialog -> loadActs(LoadingType.FULL)
            is CarriageListAction.OnRetry -> {
                // Opens the delivery method picker. The items are built from cached per-method
                // counts, and the current selectedMethod is marked as picked.
                val selectedId = viewState.selectedMethod
                val methodCounts = getMethodsToPickUseCase.carriageCache.countsByDeliveryMethod
                val listToDisplay = ArrayList<NewPickItem>()
                // The leading "all" item has key "" and a badge with the sum of all counts. With
                // no cached counts it is the only item, with badge "0".
                listToDisplay.add(
                    NewPickItem(
                        stringGroupTitle = null,
                        title = UiText.ResourceText(R.string.postings_status_pick_filter_all),
                        stringSubTitle = null,
                        stringBadgeTitle = methodCounts.sumOf { it.count }.toString(),
                        key = "",
                    ),
                )
                // A group header is shown only when the warehouse differs from the previous entry.
                // Warehouses A, A, B give headers A, null, B, which assumes the counts arrive
                // grouped by warehouse.
                methodCounts.forEachIndexed { index, dto ->
                    var header: String? = dto.warehouseName
                    if (index != 0 && methodCounts.elementAt(index - 1).warehouseName == header) {
                        header = null
                    }
                    listToDisplay.add(
                        NewPickItem(
                            stringGroupTitle = header,
                            title = UiText.PlainText(dto.tplProvider),
                            stringSubTitle = dto.deliveryMethod,
                            stringBadgeTitle = dto.count.toString(),
                            key = dto.deliveryMethodId,
                        ),
                    )
                }
                dialogDataInMemoryStorage.pickDialogState = NewCommonPickDialogDataFactory.getMethodsPickItems(
                    pickedItemId = selectedId,
                    list = listToDisplay,
                )
                router.navigateTo(CommonPickDialogScreen.withMode("DEFAULT_WITH_BUTTON"))
            }
            is CarriageListAction.OnRefresh -> {
                // Resets the method chip to "all" and then runs a full reload.
                viewState = viewState.copy(
                    filterState = CarriageListViewState.FilterStateFactory.create(
                        filterItem = CarriageListViewState.allMethodsFilter,
                    ),
                )
                loadActs(LoadingType.FULL)
            }
            is CarriageListAction.OnSearchCleared -> loadActs(LoadingType.P2R)
            is CarriageListAction.OnLoadMore -> viewState = viewState.copy(snackbar = null)
        }
    }

    /**
     * Controls both the loading state that loadActs shows and how CarriageListErrorHandler reports
     * a failure.
     */
    enum class LoadingType {

        P2R,

        FULL,
    }

    /**
     * Registers under the CoroutineExceptionHandler key, so launchIoCoroutine's coroutine reports
     * uncaught failures here. It writes straight to the given model's viewState.
     */
    class CarriageListErrorHandler(
        private val storageKey: String,
        private val model: CarriageListViewModel,
        private val loadingType: LoadingType,
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // The exception is logged under storageKey. The unwrapped result decides the error
            // mode below.
            val exc = logAndUnwrapException(storageKey, exception)
            // A NetworkException maps to NoInternetError and any other failure maps to Error. The
            // refresh indicator is cleared either way.
            var newState = model.viewState.copy(
                mode = when (exc) {
                    is NetworkException -> CarriageListViewState.Mode.NoInternetError
                    else -> CarriageListViewState.Mode.Error
                },
                isRefreshing = false,
            )
            with(model) {
                // A FULL load always switches to the error mode. A P2R load over non-empty content
                // keeps the mode and content and shows a "no carriages loaded" snackbar. A P2R
                // load over empty content falls back to the error mode.
                newState = when (loadingType) {
                    LoadingType.FULL -> newState
                    LoadingType.P2R -> when {
                        model.viewState.content.isNotEmpty() -> {
                            model.viewState.copy(
                                isRefreshing = false,
                                snackbar = PostingSideEffectFactory.createNoCarriagesLoadedError(),
                            )
                        }
                        else -> newState
                    }
                }
            }
            // The chosen state replaces the model's viewState as a whole.
            model.viewState = newState
        }
    }
}
