/*
 * Builds and applies the posting list filter dialog: the screen mode read from navigation
 * arguments decides whether warehouses, statuses, delivery methods or both warehouses and statuses
 * are listed. loadModeItems replaces the whole view state with freshly built items and records the
 * mode it left in previousMode, which Reset later reloads. Click actions change only the selection
 * flags in the current state. Apply writes the chosen warehouse, method and status to the use
 * cases, logs or stores a confirmation event for the screen name, and emits a router signal.
 * PostingInMemoryStorage is shared by loading and applying.
 */
package ru.renlero.seller.postings.postings.list.filter.presentation

import analytics.Analytics
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import delivery.DeliveryMethodVO
import delivery.SelectionItem
import postings.PostingStatusFilter
import ru.renlero.seller.postings.postings.common.data.PostingInMemoryStorage
import ru.renlero.seller.postings.postings.common.domain.PostingSelector
import ru.renlero.seller.postings.postings.common.presentation.vo.PostingStatusVO
import ru.renlero.seller.postings.postings.list.filter.presentation.PostingListFilterViewState.Mode
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.LateInitProperty
import ru.renlero.seller_app.core.android.api.navigation.fragment.NavArgs
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import app.posting.screen.PostingListFilterDialogScreen
import ip.postings.selection.FilterParams
import ip.postings.selection.SelectionItemsDependencies
import ip.postings.selection.StatusSelectionItemsBuilder
import ip.postings.selection.WarehouseSelectionItemsBuilder
import app.core.time.UiText

/**
 * Starts from PostingListFilterViewState.DEFAULT and shows no items until markScreenReady loads
 * the mode passed in the arguments.
 */
class PostingListFilterViewModel(
    private val router: ScreenRouter,
    private val getDeliveryMethodSelectionItemsUseCase: SelectionItemsDependencies,
    private val getStatusListUseCase: FilterParams,
    private val getStatusSelectionItemsUseCase: StatusSelectionItemsBuilder,
    private val getWarehouseSelectionItemsUseCase: WarehouseSelectionItemsBuilder,
    private val postingInMemoryStorage: PostingInMemoryStorage,
    private val setStatusUseCase: PostingStatusFilter,
    private val setWarehouseAndMethodPostingFilterUseCase: PostingSelector
) : FlowViewModel<PostingListFilterViewState, PostingListFilterAction>(PostingListFilterViewState.DEFAULT) {

    /**
     * Computed once, on first read, from the optional screen-name argument, so arguments must
     * already hold a value at that point; later changes to arguments do not change it.
     */
    override val screenName by lazy {
        arguments.run { getOptionalArg(screen.screenName) } ?: "posting_warehouse_pick"
    }
    /**
     * Only the ArgumentsTaken action assigns this, so that action has to be handled before
     * markScreenReady or the first read of screenName.
     */
    private var arguments: NavArgs<PostingListFilterDialogScreen> by LateInitProperty("Аргументы не переданы")

    fun resolveScreenName(): String = screenName

    override fun markScreenReady() {
        super.markScreenReady()
        // Mode.valueOf needs the argument to match a Mode constant name exactly; any other string
        // makes valueOf throw IllegalArgumentException.
        loadModeItems(Mode.valueOf(arguments.run { getRequiredArg(screen.mode) }))
    }

    override fun handleAction(action: PostingListFilterAction) {
        when (action) {
            is PostingListFilterAction.Apply -> {
                // STATUS_AND_WAREHOUSE is listed both here and in the status block below, so in
                // that mode one Apply sets warehouse and method and also the status.
                val mode = currentState.mode
                // Warehouse and delivery method are applied only for the warehouse-related modes
                if (mode == Mode.WAREHOUSE || mode == Mode.WAREHOUSE_BACK || mode == Mode.METHOD ||
                    mode == Mode.STATUS_AND_WAREHOUSE
                ) {
                    // When no warehouse is selected, the id of the stored primary filter is used
                    // instead; with no primary filter the empty selection is passed on unchanged.
                    val warehouseId = if (currentState.getSelectedWarehouseName() == "") {
                        postingInMemoryStorage.primaryFilter?.id ?: currentState.getSelectedWarehouseName()
                    } else {
                        currentState.getSelectedWarehouseName()
                    }
                    // Only the flat methods list is checked here, so a method selected as a
                    // warehouse sub-item in MethodClicked is not read at this point.
                    val selectedMethodId = currentState.methods.firstOrNull { it.isSelected }?.id.orEmpty()
                    val methodId = if (selectedMethodId.isBlank()) currentState.getSelectedStatusName() else selectedMethodId
                    // The "all_warehouses_id" item matches no warehouse, so it is stored as a null
                    // warehouse, not as an id.
                    setWarehouseAndMethodPostingFilterUseCase.selectPosting(warehouseId, methodId)
                }
                val currentMode = currentState.mode
                if (currentMode == Mode.STATUS || currentMode == Mode.STATUS_BACK || currentMode == Mode.STATUS_FBO ||
                    currentMode == Mode.STATUS_AND_WAREHOUSE
                ) {
                    val statusId = currentState.statuses.firstOrNull { it.isSelected }?.id.orEmpty()
                    // Maps the selected status id to its enum constant; when nothing is selected,
                    // or the id is not one of the listed names, the result falls back to ALL.
                    val status = when (statusId) {
                        "DELIVERED" -> PostingStatusVO.DELIVERED
                        "CLIENT_ARBITRATION" -> PostingStatusVO.CLIENT_ARBITRATION
                        "AWAITING_PACKAGING" -> PostingStatusVO.AWAITING_PACKAGING
                        "AWAITING_REGISTRATION" -> PostingStatusVO.AWAITING_REGISTRATION
                        "DRIVER_PICKUP" -> PostingStatusVO.DRIVER_PICKUP
                        "CANCELLED" -> PostingStatusVO.CANCELLED
                        "AWAITING_DELIVER" -> PostingStatusVO.AWAITING_DELIVER
                        "ARBITRATION" -> PostingStatusVO.ARBITRATION
                        "SENT_BY_SELLER" -> PostingStatusVO.SENT_BY_SELLER
                        "ALL" -> PostingStatusVO.ALL
                        "NOT_ACCEPTED" -> PostingStatusVO.NOT_ACCEPTED
                        "ACCEPTANCE_IN_PROGRESS" -> PostingStatusVO.ACCEPTANCE_IN_PROGRESS
                        "DELIVERING" -> PostingStatusVO.DELIVERING
                        else -> PostingStatusVO.ALL
                    }
                    setStatusUseCase.updateStatus(status)
                }
                // Only the two chip dialogs log a button click right away; for the filter and
                // status chip dialogs the event is instead stored in
                // postingInMemoryStorage.confirmationEvent, which is set to null for every other
                // screen and so replaces any earlier value on each Apply.
                val chipsConfirmationEvent = when (resolveScreenName()) {
                    "posting_list_delivery_method_chips_dialog" -> "posting_list_delivery_method_chips_confirmation"
                    "posting_list_warehouse_chips_dialog" -> "posting_list_warehouse_chips_confirmation"
                    else -> null
                }
                if (chipsConfirmationEvent != null) {
                    AppUtils.logButtonClick(Analytics, chipsConfirmationEvent)
                }
                // Confirmation event of the filter and status dialogs is kept in the storage
                postingInMemoryStorage.confirmationEvent = when (resolveScreenName()) {
                    "posting_list_filter_dialog" -> "posting_list_filter_confirmation"
                    "posting_list_status_chips_dialog" -> "posting_list_status_chips_confirmation"
                    else -> null
                }
                // Sent on every Apply, whatever the mode, after both confirmation events have been
                // handled.
                router.emitSignal("warehouse_picked_key")
            }
            is PostingListFilterAction.ArgumentsTaken -> {
                this.arguments = action.args
            }
            is PostingListFilterAction.Reset -> {
                // loadModeItems stores the mode being left as the new previousMode, so Reset
                // switches back and forth: from STATUS_BACK reached via STATUS it reloads STATUS
                // with previousMode STATUS_BACK. Items are rebuilt, so unapplied selections are
                // lost.
                loadModeItems(currentState.previousMode)
            }

            is PostingListFilterAction.MethodClicked -> {
                val methodId = action.id
                currentState.let { state ->
                    val updatedState = if (state.warehouses.isEmpty()) {
                        // Without warehouses the methods form a single-choice list: the clicked id
                        // becomes selected and every other method is deselected.
                        state.copy(methods = state.methods.map { it.copy(isSelected = it.id == methodId) })
                    } else {
                        // With warehouses, a sub-item is selected only if its id matches and its
                        // parent warehouse is selected; for example, when warehouse A is selected
                        // and B is not, clicking an id present under both selects it under A only
                        // and clears it under B.
                        state.copy(warehouses = state.warehouses.map { warehouse ->
                            warehouse.copy(
                                subItems = warehouse.subItems?.map { subItem ->
                                    subItem.copy(isSelected = subItem.id == methodId && warehouse.isSelected)
                                }
                            )
                        })
                    }
                    setViewState(updatedState)
                }
            }
            is PostingListFilterAction.StatusClicked -> {
                val statusId = action.id
                // This special id opens the STATUS_BACK list instead of being selected.
                if (statusId == "more_statuses_id") {
                    loadModeItems(Mode.STATUS_BACK)
                } else {
                    // Single choice: exactly the items whose id equals the clicked id end up
                    // selected.
                    currentState.let { state ->
                        setViewState(state.copy(statuses = state.statuses.map { it.copy(isSelected = it.id == statusId) }))
                    }
                }
            }
            is PostingListFilterAction.WarehouseClicked -> {
                val warehouseId = action.id
                // This special id opens the WAREHOUSE_BACK list instead of being selected.
                if (warehouseId == "more_warehouses_id") {
                    loadModeItems(Mode.WAREHOUSE_BACK)
                } else {
                    // Selecting a warehouse deselects all other warehouses and clears every
                    // sub-item selection, so a method picked earlier under any warehouse has to be
                    // chosen again.
                    currentState.let { state ->
                        setViewState(
                            state.copy(warehouses = state.warehouses.map { warehouse ->
                                warehouse.copy(isSelected = warehouse.id == warehouseId, subItems = warehouse.subItems?.map { it.copy(isSelected = false) })
                            })
                        )
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the state for the given mode from the storage and builders instead of copying it,
     * so any selection not yet applied is discarded.
     */
    fun loadModeItems(mode: Mode) {
        // The FBO list has six statuses and leaves out ARBITRATION; every other mode gets the
        // seven-status list, ALL first in both.
        val statusList = if (mode == Mode.STATUS_FBO) {
            listOf(
                PostingStatusVO.ALL, PostingStatusVO.AWAITING_PACKAGING, PostingStatusVO.AWAITING_DELIVER,
                PostingStatusVO.DELIVERING, PostingStatusVO.DELIVERED, PostingStatusVO.CANCELLED
            )
        } else
            listOf(
                PostingStatusVO.ALL, PostingStatusVO.AWAITING_PACKAGING, PostingStatusVO.AWAITING_DELIVER,
                PostingStatusVO.DELIVERING, PostingStatusVO.ARBITRATION, PostingStatusVO.DELIVERED,
                PostingStatusVO.CANCELLED
            )

        when (mode) {
            Mode.WAREHOUSE -> {
                // The state is read before setViewState so that previousMode records the mode
                // shown before this load.
                val currentState = currentState
                val warehouseItems =
                    getWarehouseSelectionItemsUseCase.buildWarehouseItems(postingInMemoryStorage.filters, false)
                setViewState(
                    PostingListFilterViewState(
                        mode = Mode.WAREHOUSE,
                        previousMode = currentState.mode,
                        warehouses = warehouseItems,
                        statuses = emptyList(),
                        methods = emptyList()
                    )
                )
            }
            Mode.STATUS_FBO -> {
                val currentState = currentState
                // STATUS_FBO and STATUS differ only in the status list and the mode stored.
                val statuses = getStatusSelectionItemsUseCase.buildStatusItems(statusList, false)
                setViewState(
                    PostingListFilterViewState(
                        mode = Mode.STATUS_FBO,
                        previousMode = currentState.mode,
                        warehouses = emptyList(),
                        statuses = statuses,
                        methods = emptyList()
                    )
                )
            }
            Mode.STATUS -> {
                val currentState = currentState
                val statuses = getStatusSelectionItemsUseCase.buildStatusItems(statusList, false)
                setViewState(
                    PostingListFilterViewState(
                        mode = Mode.STATUS,
                        previousMode = currentState.mode,
                        warehouses = emptyList(),
                        statuses = statuses,
                        methods = emptyList()
                    )
                )
            }
            Mode.WAREHOUSE_BACK -> {
                // Builds the same warehouse items as WAREHOUSE and differs only in the stored
                // mode, which lets Reset return to the mode that opened it.
                val currentState = currentState
                val warehouseItems =
                    getWarehouseSelectionItemsUseCase.buildWarehouseItems(postingInMemoryStorage.filters, false)
                setViewState(
                    PostingListFilterViewState(
                        mode = Mode.WAREHOUSE_BACK,
                        previousMode = currentState.mode,
                        warehouses = warehouseItems,
                        statuses = emptyList(),
                        methods = emptyList()
                    )
                )
            }
            Mode.STATUS_BACK -> {
                val currentState = currentState
                val statuses = getStatusSelectionItemsUseCase.buildStatusItems(statusList, false)
                setViewState(
                    PostingListFilterViewState(
                        mode = Mode.STATUS_BACK,
                        previousMode = currentState.mode,
                        warehouses = emptyList(),
                        statuses = statuses,
                        methods = emptyList()
                    )
                )
            }
            Mode.METHOD -> {
                // Runs only when a primary filter with non-null deliveryMethods exists; otherwise
                // the state is left exactly as it was.
                postingInMemoryStorage.primaryFilter?.deliveryMethods?.let {
                    val currentState = currentState
                    val warehouseId = postingInMemoryStorage.primaryFilter?.id.orEmpty()
                    val useCase = getDeliveryMethodSelectionItemsUseCase
                    // The stored dateRange value is compared with each built DeliveryMethodVO to
                    // mark the selected method, and a null value selects the "any" item instead.
                    val selectedMethod = useCase.postingsInMemoryStorage.dateRange
                    // Delivery method counts of the primary warehouse only
                    val warehouseCounts = useCase.postingsInMemoryStorage.countsByDeliveryMethod
                        .filter { it.warehouseId == warehouseId }
                    // Sums the counts of this warehouse's methods only; for example, counts 3 and
                    // 5 give a total of 8 for the "any" item.
                    val totalCount = warehouseCounts.sumOf { it.count }
                    val methods = warehouseCounts.map { counts ->
                        val method = DeliveryMethodVO(
                            counts.deliveryMethodId,
                            counts.deliveryMethod,
                            counts.tplProvider,
                            counts.tplProviderId,
                            counts.warehouseName,
                            counts.warehouseId
                        )
                        // Each method item shows its own count, converted to Int, and is marked
                        // selected when it equals the stored value.
                        useCase.mapMethodToSelectionItemUseCase.mapMethod(method, selectedMethod == method, counts.count.toInt())
                    }.toMutableList()
                    // The "any" item is put at index 0 so it is listed before every method, using
                    // the summed total as its count.
                    methods.add(
                        0,
                        SelectionItem(
                            title = UiText.ResourceText(R.string.postings_status_filter_any_dialog),
                            isSelected = selectedMethod == null,
                            count = totalCount.toInt(),
                            id = "all_methods_id"
                        )
                    )
                    setViewState(
                        PostingListFilterViewState(
                            mode = Mode.METHOD,
                            previousMode = currentState.mode,
                            warehouses = emptyList(),
                            statuses = emptyList(),
                            methods = methods
                        )
                    )
                }

            }
            Mode.STATUS_AND_WAREHOUSE -> {
                val currentState = currentState
                val warehouseItems =
                    getWarehouseSelectionItemsUseCase.buildWarehouseItems(postingInMemoryStorage.filters, true)
                // Only this mode passes true to both builders, and only here are warehouses and
                // statuses filled at once.
                val statuses = getStatusSelectionItemsUseCase.buildStatusItems(statusList, true)
                setViewState(
                    PostingListFilterViewState(
                        mode = Mode.STATUS_AND_WAREHOUSE,
                        previousMode = currentState.mode,
                        warehouses = warehouseItems,
                        statuses = statuses,
                        methods = emptyList()
                    )
                )
            }
            Mode.NONE -> {
                // NONE goes back to the default state, and with it the default previousMode; any
                // other mode falls to the else branch below and changes nothing.
                setViewState(PostingListFilterViewState.DEFAULT)
            }
            else -> Unit
        }
    }

}
