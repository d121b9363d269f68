package ru.renlero.seller_app.postings.presentation.master

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.ads.RxHelpers
import com.google.android.gms.internal.vision.DateHelpers
import directions.AssemblyDirections
import directions.CancelPostingDirections
import directions.ConfirmDialogDirections
import directions.MandatoryMarksDirections
import directions.PickWarehouseDirections
import `j$`.time.LocalDate
import kotlinx.coroutines.launch
import repository.MandatoryMarksInMemoryStorage
import repository.PostingInMemoryStorage
import repository.PostingsPageHandler
import repository.PostingsRepository
import repository.ShipmentResponseHandler
import ru.renlero.seller_app.R
import ru.renlero.seller_app.auth.domain.use_case.ShipmentStateMapper
import ru.renlero.seller_app.common.AppEventBus
import ru.renlero.seller_app.common.SchedulersFactory
import ru.renlero.seller_app.common.data.model.WarehouseType
import ru.renlero.seller_app.common.data.repository.SettingsRepository
import ru.renlero.seller_app.common.presentation.dialog.ConfirmData
import ru.renlero.seller_app.common.property_delegates.ViewStateDelegate
import ru.renlero.seller_app.core.base.BaseViewModel
import ru.renlero.seller_app.postings.data.model.Posting
import ru.renlero.seller_app.postings.data.model.PostingProduct
import ru.renlero.seller_app.postings.data.model.PostingsRequest
import ru.renlero.seller_app.postings.data.model.PreferredWarehouse
import ru.renlero.seller_app.postings.data.model.shipment.CarriageCheckRequest
import ru.renlero.seller_app.postings.presentation.assembly.AssemblyType
import ru.renlero.seller_app.postings.presentation.cancel.CancelType
import ru.renlero.seller_app.postings.presentation.model.PostingItem
import ru.renlero.seller_app.postings.presentation.model.PostingPeriodFilter
import ru.renlero.seller_app.postings.presentation.model.PostingStatusFilter
import ru.renlero.seller_app.postings.presentation.pick_warehouse.PickWarehouseMode
import rxextensions.subscribeObservable
import rxextensions.subscribeSingle
import usecase.GetPostingDateAcceptedTextUseCase
import usecase.GetPostingsUseCase
import usecase.GetShipmentUseCase
import usecase.GetTicketsPdfUseCase
import usecase.MapPostingsToItemsUseCase
import usecase.PostingsStateMapper
import usecase.ShipmentErrorFallback
import ve.m_2

class PostingsViewModel(
    private val context: Context,
    private val schedulersFactory: SchedulersFactory,
    private val pickItemsFactory: PickItemsFactory,
    private val getPostingsUseCase: GetPostingsUseCase,
    private val getShipmentUseCase: GetShipmentUseCase,
    private val getTicketsPdfUserCase: GetTicketsPdfUseCase,
    private val viewStateHelper: ViewStateHelper,
    private val postingInMemoryStorage: PostingInMemoryStorage,
    private val postingsRepository: PostingsRepository,
    private val mapPostingsToItemsUseCase: MapPostingsToItemsUseCase,
    private val settingsRepository: SettingsRepository,
    private val getPostingDateAcceptedTextUseCase: GetPostingDateAcceptedTextUseCase,
    private val mandatoryMarksInMemoryStorage: MandatoryMarksInMemoryStorage,
    private val eventBus: AppEventBus
) : BaseViewModel() {

    override fun getName() = SCREEN_NAME

    val viewStateLiveData = MutableLiveData(PostingsViewState().applyFilters())

    var viewState: PostingsViewState by ViewStateDelegate(viewStateLiveData, PostingsViewState().applyFilters())

    val selectedIds = mutableSetOf<String>()

    var isFirstMileEditable = false
    var hasActiveShipment: Boolean? = null
    var pendingPostingItem: PostingItem? = null
    var isTicketsRequested = false

    fun processPosting(
        isMandatoryMarksRequired: Boolean = false,
        isCountryNotAllowed: Boolean = false,
        isGtdNotAllowed: Boolean = false,
        isPackaging: Boolean = false,
        isCancel: Boolean = false,
        postingId: String
    ) {
        val posting = postingInMemoryStorage.getPosting(postingId)
        when {
            isCountryNotAllowed -> showConfirmDialog(
                R.string.postings_packaging_not_allowed_title,
                R.string.postings_packaging_country_not_allowed_text,
                R.string.postings_packaging_submit_btn_title
            )
            isGtdNotAllowed -> showConfirmDialog(
                R.string.postings_packaging_not_allowed_title,
                R.string.postings_packaging_gtd_not_allowed_text,
                R.string.postings_packaging_submit_btn_title
            )
            isMandatoryMarksRequired -> {
                val assemblyType = getAssemblyType(posting)
                // keep already entered marks when the same posting is reopened
                if (mandatoryMarksInMemoryStorage.state?.postingId != postingId) {
                    mandatoryMarksInMemoryStorage.state = DateHelpers.w(posting, assemblyType)
                } else {
                    mandatoryMarksInMemoryStorage.state?.let {
                        mandatoryMarksInMemoryStorage.state = it.copy(assemblyType = assemblyType)
                    }
                }
                navigateTo(navigation, MandatoryMarksDirections(postingId))
            }
            isCancel -> {
                val cancelType = if (posting.status == Posting.Status.ARBITRATION) {
                    CancelType.ARBITRATION_CANCEL
                } else {
                    CancelType.DEFAULT_CANCEL
                }
                navigateTo(navigation, CancelPostingDirections(posting.postingNumber, cancelType))
            }
            posting.status == Posting.Status.NOT_ACCEPTED -> navigateTo(
                navigation,
                AcceptPostingDirections(posting.postingNumber, AssemblyType.NOT_ACCEPTED, false)
            )
            isPackaging -> {
                val assemblyType = getAssemblyType(posting)
                navigateTo(navigation, AssemblyDirections(posting.postingNumber, assemblyType, false, false))
            }
        }
    }

    fun loadData(
        isRefresh: Boolean = false,
        search: String? = null,
        statusFilter: PostingStatusFilter? = null,
        periodFilter: PostingPeriodFilter? = null,
        warehouse: PreferredWarehouse? = null,
        showFirstMile: Boolean = false
    ) {
        val hasData = viewState.paging.errorItem != null || viewState.paging.items.isNotEmpty()
        val selectedWarehouse = warehouse ?: viewState.warehouse
        val selectedSearch = search ?: viewState.searchQuery
        val selectedStatusFilter = statusFilter ?: viewState.statusFilter
        // the period filter is only kept for statuses that support it
        val selectedPeriodFilter = periodFilter
            ?: (viewState.periodFilter ?: PostingPeriodFilter.For14Days)
                .takeIf { selectedStatusFilter is PostingStatusFilter.PeriodFilterable }
        val isFilterChanged =
            viewState.isFilterChanged(selectedWarehouse, selectedSearch, selectedStatusFilter, selectedPeriodFilter)
        val savedWarehouse = selectedWarehouse?.also { settingsRepository.setPreferredWarehouse(it) }
            ?: settingsRepository.getPreferredWarehouse()
        if (isRefresh ||
            viewState.isFilterChanged(selectedWarehouse, selectedSearch, selectedStatusFilter, selectedPeriodFilter)
        ) {
            viewState.paging.reset()
        } else if (viewState.isLoading || viewState.isError) {
            viewState.paging.reset()
        }
        val page = viewState.paging.page
        compositeDisposable.d()

        // fall back to a warehouse kind the company actually has
        val isOnlyFbo = getPostingsUseCase.isFboAvailable() && !getPostingsUseCase.isFbsAvailable()
        val isOnlyFbs = !getPostingsUseCase.isFboAvailable() && getPostingsUseCase.isFbsAvailable()
        val hasNoRfbsWarehouses =
            (selectedWarehouse is PreferredWarehouse.RfbsAll || selectedWarehouse is PreferredWarehouse.RfbsWarehouse) &&
                getPostingsUseCase.authStorage.companyInfo.warehouses?.none { it.isRfbs } == true
        val hasNoFbsWarehouses =
            (selectedWarehouse is PreferredWarehouse.FbsAll || selectedWarehouse is PreferredWarehouse.FbsWarehouse) &&
                getPostingsUseCase.authStorage.companyInfo.warehouses?.all { it.isRfbs } == true
        val requestedWarehouse = when {
            isOnlyFbo || (hasNoRfbsWarehouses || hasNoFbsWarehouses) && getPostingsUseCase.isFboAvailable() ->
                PreferredWarehouse.Fbo
            hasNoRfbsWarehouses -> PreferredWarehouse.FbsAll
            (!isOnlyFbs || selectedWarehouse != PreferredWarehouse.Fbo) && !hasNoFbsWarehouses -> selectedWarehouse
            hasNoFbsWarehouses ->
                if (getPostingsUseCase.authStorage.companyInfo.warehouses?.firstOrNull { it.isRfbs } != null) {
                    PreferredWarehouse.RfbsAll
                } else {
                    PreferredWarehouse.FbsAll
                }
            else -> PreferredWarehouse.FbsAll
        }
        val postingsWarehouse =
            requestedWarehouse?.also { getPostingsUseCase.settingsRepository.setPreferredWarehouse(it) }
                ?: getPostingsUseCase.settingsRepository.getPreferredWarehouse()
        val warehouseType = postingsWarehouse.type
        val statusFilterForType = (selectedStatusFilter ?: when (warehouseType) {
            WarehouseType.FBO -> PostingStatusFilter.All
            WarehouseType.FBS -> PostingStatusFilter.AwaitingPackaging()
            WarehouseType.RFBS -> PostingStatusFilter.AwaitingPackaging()
        }).forWarehouseType(warehouseType)

        val isToday = statusFilterForType is PostingStatusFilter.AwaitingPackaging.Today ||
            statusFilterForType is PostingStatusFilter.AwaitingDeliver.Today
        val isTomorrow = statusFilterForType is PostingStatusFilter.AwaitingPackaging.Tomorrow ||
            statusFilterForType is PostingStatusFilter.AwaitingDeliver.Tomorrow
        val isDayAfterTomorrow = statusFilterForType is PostingStatusFilter.AwaitingPackaging.DayAfterTomorrow ||
            statusFilterForType is PostingStatusFilter.AwaitingDeliver.DayAfterTomorrow
        val isLater = statusFilterForType is PostingStatusFilter.AwaitingPackaging.Later ||
            statusFilterForType is PostingStatusFilter.AwaitingDeliver.Later
        val (dateFrom, dateTo) = when {
            selectedPeriodFilter is PostingPeriodFilter.Today -> {
                val today = LocalDate.now()
                today to today
            }
            selectedPeriodFilter is PostingPeriodFilter.For3Days -> LocalDate.now().minusDays(2L) to LocalDate.now()
            selectedPeriodFilter is PostingPeriodFilter.For7Days -> LocalDate.now().minusDays(6L) to LocalDate.now()
            selectedPeriodFilter is PostingPeriodFilter.For14Days -> LocalDate.now().minusDays(13L) to LocalDate.now()
            isToday -> null to LocalDate.now()
            isTomorrow -> LocalDate.now().plusDays(1L) to LocalDate.now().plusDays(1L)
            isDayAfterTomorrow -> LocalDate.now().plusDays(2L) to LocalDate.now().plusDays(2L)
            isLater -> LocalDate.now().plusDays(3L) to null
            else -> null to null
        }
        val statuses = when (statusFilterForType) {
            is PostingStatusFilter.AwaitingPackaging -> listOf(Posting.Status.AWAITING_PACKAGING)
            is PostingStatusFilter.AwaitingDeliver -> listOf(Posting.Status.AWAITING_DELIVER)
            is PostingStatusFilter.Arbitrary.Arbitration -> listOf(Posting.Status.ARBITRATION)
            is PostingStatusFilter.Arbitrary.NotAccepted -> listOf(Posting.Status.NOT_ACCEPTED)
            is PostingStatusFilter.Arbitrary, is PostingStatusFilter.Arbitrary.All ->
                listOf(Posting.Status.ARBITRATION, Posting.Status.NOT_ACCEPTED)
            is PostingStatusFilter.Delivering -> listOf(Posting.Status.DELIVERING, Posting.Status.DRIVER_PICKUP)
            is PostingStatusFilter.Delivered -> listOf(Posting.Status.DELIVERED)
            is PostingStatusFilter.Cancelled -> listOf(Posting.Status.CANCELLED)
            is PostingStatusFilter.All -> listOf(
                Posting.Status.AWAITING_PACKAGING,
                Posting.Status.AWAITING_DELIVER,
                Posting.Status.ARBITRATION,
                Posting.Status.NOT_ACCEPTED,
                Posting.Status.DELIVERING,
                Posting.Status.DELIVERED,
                Posting.Status.CANCELLED,
                Posting.Status.DRIVER_PICKUP
            )
            is PostingStatusFilter.Empty -> emptyList()
        }
        val warehouseIds = postingsWarehouse.id?.let { listOf(it) }
        val repository = getPostingsUseCase.postingsRepository
        val request =
            PostingsRequest(page, 50, warehouseType, selectedSearch, statuses, dateFrom, dateTo, warehouseIds)
        val postings = repository.api.getPostings(request)
            .g(PostingsPageHandler(page, repository))
            .l(
                PostingsStateMapper(
                    getPostingsUseCase,
                    selectedSearch,
                    statusFilterForType,
                    page,
                    postingsWarehouse,
                    selectedPeriodFilter
                )
            )
            .toObservable()
        val postingsState = RxHelpers.x(postings, schedulersFactory)
            .doOnSubscribe(
                LoadDataSubscribeHandler(
                    isRefresh,
                    this,
                    selectedWarehouse,
                    selectedSearch,
                    selectedStatusFilter,
                    selectedPeriodFilter
                )
            )

        val selectedWarehouseId = selectedWarehouse?.id
        val shipmentState = when (savedWarehouse) {
            is PreferredWarehouse.FbsAll ->
                if (selectedStatusFilter is PostingStatusFilter.AwaitingPackaging ||
                    selectedStatusFilter is PostingStatusFilter.AwaitingDeliver
                ) {
                    m_2.just(PostingsViewState(showCarriageButton = true) to false)
                } else {
                    m_2.just(PostingsViewState(showCarriageButton = null) to false)
                }
            is PreferredWarehouse.Fbo, is PreferredWarehouse.RfbsWarehouse, is PreferredWarehouse.RfbsAll ->
                m_2.just(PostingsViewState(showCarriageButton = null) to false)
            is PreferredWarehouse.FbsWarehouse -> when {
                selectedStatusFilter == PostingStatusFilter.AwaitingDeliver.Today -> {
                    val shipmentRepository = getShipmentUseCase.shipmentRepository
                    shipmentRepository.api.checkShipment(CarriageCheckRequest(selectedWarehouseId))
                        .g(ShipmentResponseHandler(shipmentRepository, 2))
                        .e(ShipmentResponseHandler(shipmentRepository, 3))
                        .toObservable()
                        .map(ShipmentStateMapper(getShipmentUseCase))
                        .startWith(PostingsViewState(showCarriageButton = false) to false)
                        .onErrorResumeNext(ShipmentErrorFallback)
                }
                selectedStatusFilter is PostingStatusFilter.AwaitingPackaging ||
                    selectedStatusFilter is PostingStatusFilter.AwaitingDeliver ->
                    m_2.just(PostingsViewState(showCarriageButton = true) to false)
                else -> m_2.just(PostingsViewState(showCarriageButton = null) to false)
            }
        }

        val combinedState = m_2.combineLatest(
            postingsState,
            RxHelpers.x(shipmentState, schedulersFactory),
            PostingsStateCombiner(this, 1)
        )
        addDisposable(
            combinedState.subscribeObservable(
                context,
                TAG,
                LoadDataSuccessCallback(this, showFirstMile),
                LoadDataFailCallback(
                    this,
                    hasData,
                    isFilterChanged,
                    selectedWarehouse,
                    selectedSearch,
                    selectedStatusFilter,
                    selectedPeriodFilter
                )
            )
        )
    }

    fun getAssemblyType(posting: Posting): AssemblyType {
        val productsCount = posting.products.sumOf { it.quantity }
        return if (productsCount > 1) {
            postingInMemoryStorage.posting = posting
            AssemblyType.SPLITTABLE
        } else {
            postingInMemoryStorage.posting = null
            AssemblyType.DEFAULT
        }
    }

    fun openAssemblyAfterMandatoryMarks() {
        val state = mandatoryMarksInMemoryStorage.state
        if (state != null) {
            navigateTo(navigation, AssemblyDirections(state.postingId, state.assemblyType, false, true))
        }
    }

    fun reopenMandatoryMarks() {
        mandatoryMarksInMemoryStorage.state?.postingId?.let {
            navigateTo(navigation, MandatoryMarksDirections(it))
        }
    }

    fun onPostingSwiped(id: String, products: List<PostingProduct>) {
        postingInMemoryStorage.source = "fbs_ship_swipe"
        processPosting(DateHelpers.G(products), DateHelpers.E(products), DateHelpers.F(products), true, false, id)
    }

    fun openFirstMile() {
        navigateTo(navigation, FirstMileDirections(isFirstMileEditable, viewState.firstMileType))
    }

    fun onPostingStatusChanged(postingId: String) {
        val warehouseType = viewState.warehouse?.type
        if (warehouseType != null) {
            fun onSuccess(posting: Posting) {
                @Suppress("UNCHECKED_CAST")
                val items = (viewState.paging.items as? List<PostingItem>)?.toMutableList()
                if (items != null) {
                    val item = mapPostingsToItemsUseCase.map(listOf(posting), null).first()
                    val index = items.indexOfFirst { it.postingNumber == posting.postingNumber }
                        .takeIf { it != -1 }
                    if (index != null && item.status != items[index].status) {
                        if (viewState.statusFilter == PostingStatusFilter.All) {
                            items[index] = item
                        } else {
                            items.removeIf { it.postingNumber == posting.postingNumber }
                        }
                        viewState = viewState.copy(paging = viewState.paging.copy(items = items))
                    }
                }
            }
            addDisposable(
                RxHelpers.y(postingsRepository.api.getPostingsById(postingId, warehouseType), schedulersFactory)
                    .subscribeSingle(context, TAG, ::onSuccess, PostingStatusChangedErrorHandler(this))
            )
        }
    }

    fun onPickWarehouseClicked(mode: PickWarehouseMode, isFromFilter: Boolean) {
        val warehouse = viewState.warehouse
        if (warehouse != null) {
            val selectedId = when (warehouse) {
                is PreferredWarehouse.Fbo -> "FBO"
                is PreferredWarehouse.FbsAll -> "FBSALL"
                is PreferredWarehouse.FbsWarehouse -> warehouse.id
                is PreferredWarehouse.RfbsAll -> "RFBSALL"
                is PreferredWarehouse.RfbsWarehouse -> warehouse.id
            }
            if (selectedId != null) {
                navigate(PickWarehouseDirections(selectedId, mode, isFromFilter))
            }
        }
    }

    fun showConfirmDialog(titleRes: Int, messageRes: Int, buttonRes: Int) {
        val data = ConfirmData(titleRes, messageRes, ConfirmData.Button(buttonRes, "showConfirmDialog"), null)
        navigateTo(navigation, ConfirmDialogDirections(data))
    }

    override fun onScreenInitialized() {
        super.onScreenInitialized()
        viewState.paging.reset()
        loadData(warehouse = settingsRepository.getPreferredWarehouse())
        viewModelScope.launch {
            // reload everything when the company changes
            eventBus.subscribe("company_update") {
                viewState = PostingsViewState()
                viewState.paging.reset()
                loadData(warehouse = settingsRepository.getPreferredWarehouse())
            }
        }
    }

    override fun onRefresh() {
        viewState = viewState.copy(isRefreshing = true)
        loadData(isRefresh = true)
    }

    companion object {
        private const val TAG = "PostingsViewModel"

        private const val SCREEN_NAME = "postings"
    }
}
