/*
 * Loads the company's warehouses and turns them into a sectioned pick list published through
 * viewStateLiveData. onLoad starts loadCompanyWarehouses. On success it stores the list in
 * warehouses, splits it by isRfbs and builds the items with the current state's buildItems. On
 * failure it builds the same sections from the last stored list, with isError set. selectedId and
 * mode should be set before loading, because both shape the items and the expanded section.
 * Afterwards findWarehouseModel maps a picked id back to a WarehouseSelection using the stored
 * list.
 */
package ru.renlero.seller_app.postings.presentation.pick_warehouse

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.internal.ads.RxHelpers
import extensions.subscribeRx
import ru.renlero.seller_app.R
import ru.renlero.seller_app.auth.data.model.data.Warehouse
import ru.renlero.seller_app.auth.domain.use_case.PeriodRequestMapper
import ru.renlero.seller_app.common.SchedulersFactory
import ru.renlero.seller_app.common.data.repository.SettingsRepository
import ru.renlero.seller_app.common.data.repository.UserRepository
import ru.renlero.seller_app.common.property_delegates.ViewStateDelegate
import ru.renlero.seller_app.core.base.BaseViewModel
import ru.renlero.seller_app.postings.data.model.WarehouseSelection
import timber.log.Timber

class PickWarehouseViewModel(
    val schedulersFactory: SchedulersFactory,
    val context: Context,
    val settingsRepository: SettingsRepository,
    val userRepository: UserRepository
) : BaseViewModel() {

    val logTag: String = PickWarehouseViewModel::class.java.simpleName

    override val analyticsKey = "posting_warehouse_pick"

    val viewStateLiveData: MutableLiveData<PickWarehouseState> = MutableLiveData(PickWarehouseState.Initial)

    val viewStateDelegate =
        ViewStateDelegate(viewStateLiveData, PickWarehouseState.Initial)

    /**
     * Reads and writes go through viewStateDelegate, which was built over viewStateLiveData and
     * the Initial state.
     */
    private var viewState: PickWarehouseState by viewStateDelegate

    internal var loaded = false

    /**
     * Empty means nothing is selected. Besides real warehouse ids, it can hold the markers "FBO",
     * "FBSALL" or "RFBSALL", which the section choice and findWarehouseModel treat specially.
     */
    var selectedId: String = ""

    /**
     * Holds the last successful result. The error handler and findWarehouseModel read it, so it
     * stays empty until a load succeeds.
     */
    private var warehouses: List<Warehouse> = listOf()

    internal var mode: PickWarehouseMode = PickWarehouseMode.Full

    val allFbsLabel = context.getString(R.string.postings_warehouses_all_fbs_item)
    val fboLabel = context.getString(R.string.postings_warehouses_fbo_item)
    val fbsHeaderLabel = context.getString(R.string.postings_warehouses_fbs_item_header)
    val rfbsHeaderLabel = context.getString(R.string.postings_warehouses_rfbs_item_header)

    fun loadCompanyWarehouses() {
        val request = RxHelpers.y(userRepository.getCompanyWarehouses(), schedulersFactory)
            .f(PeriodRequestMapper(this))
        addDisposable(request.subscribeRx(context, logTag, { list ->
            warehouses = list
            // Any state other than Loaded gets a full build plus a section to expand. A reload
            // over an existing Loaded state always sets expandedSectionIndex to -1.
            viewState = if (viewState !is PickWarehouseState.Loaded) {
                val state = viewState
                val fbsList = list.filter { !it.isRfbs }
                val rfbsList = list.filter { it.isRfbs }
                // Section to expand for the current selection, -1 when nothing matches
                val expanded = when {
                    fbsList.find { it.warehouseId == selectedId } != null -> 1
                    selectedId == "FBSALL" -> 1
                    // Example: an RFBS id with an empty fbsList gives 1, and with a non-empty
                    // fbsList gives 2. An id found in neither list and matching no marker gives
                    // -1.
                    rfbsList.find { it.warehouseId == selectedId } != null || selectedId == "RFBSALL" ->
                        if (fbsList.isEmpty()) 1 else 2
                    else -> -1
                }

                PickWarehouseState.Loaded(
                    state.buildItems(
                        fbsList,
                        rfbsList,
                        mode,
                        selectedId,
                        isFbsAvailable(),
                        isRfbsAvailable(),
                        allFbsLabel,
                        fboLabel,
                        fbsHeaderLabel,
                        rfbsHeaderLabel
                    ), expandedSectionIndex = expanded
                )
            } else {
                val state = viewState
                val fbsList = list.filter { !it.isRfbs }
                val rfbsList = list.filter { it.isRfbs }
                // After a failed load the sections already exist, so only their sub items are filled in
                val items = if (state is PickWarehouseState.Loaded &&
                    state.isError &&
                    mode == PickWarehouseMode.Full &&
                    isFbsAvailable()
                ) {
                    val newItems = state.items.toMutableList()
                    try {
                        // This branch relies on fixed positions, with index 2 as the RFBS section
                        // and index 1 as the FBS section. RFBS is handled first so that removing
                        // index 2 cannot shift the FBS section at index 1.
                        if (rfbsList.isNotEmpty()) {
                            val rfbsSubItems = newItems[2].subItems.toMutableList()
                            rfbsSubItems.addAll(state.buildSubItems(rfbsList, selectedId))
                            newItems[2].updateSubItems(rfbsSubItems)
                        } else newItems.removeAt(2)
                        if (fbsList.isNotEmpty()) {
                            val fbsSubItems = newItems[1].subItems.toMutableList()
                            fbsSubItems.addAll(state.buildSubItems(fbsList, selectedId))
                            newItems[1].updateSubItems(fbsSubItems)
                        } else newItems.removeAt(1)
                    } catch (e: IndexOutOfBoundsException) {
                        // If the error items are shorter than expected, the exception is only
                        // logged. newItems then keeps whatever changes were made before it.
                        Timber.tag("PickWarehouseState").e(e)
                    }
                    newItems
                } else {
                    state.buildItems(
                        fbsList,
                        rfbsList,
                        mode,
                        selectedId,
                        isFbsAvailable(),
                        isRfbsAvailable(),
                        allFbsLabel,
                        fboLabel,
                        fbsHeaderLabel,
                        rfbsHeaderLabel
                    )
                }
                PickWarehouseState.Loaded(
                    items,
                    expandedSectionIndex = -1
                )
            }
        }, { error ->
            handleError(error)
            val state = viewState
            // A further failure while an error state is already shown returns that state
            // unchanged, so the error sections are built only once.
            viewState = if (state !is PickWarehouseState.Loaded || !state.isError) {
                // The failed request delivered no data, so the last stored list is used; before
                // any success this is empty.
                val fbsList = warehouses.filter { !it.isRfbs }
                val rfbsList = warehouses.filter { it.isRfbs }
                PickWarehouseState.Loaded(
                    state.buildItems(
                        fbsList,
                        rfbsList,
                        mode,
                        selectedId,
                        isFbsAvailable(),
                        isRfbsAvailable(),
                        allFbsLabel,
                        fboLabel,
                        fbsHeaderLabel,
                        rfbsHeaderLabel,
                        isError = true
                    ), isError = true, expandedSectionIndex = -1
                )
            } else state
        }))
    }

    override fun onLoad() {
        super.onLoad()
        loadCompanyWarehouses()
    }

    /**
     * The three marker ids map directly to aggregate selections. Any other id is looked up in
     * warehouses and typed by isRfbs. An unknown id, including an empty selectedId, falls back to
     * FbsAll.
     */
    fun findWarehouseModel(warehouseId: String) =
        when (warehouseId) {
            "FBO" -> WarehouseSelection.Fbo
            "FBSALL" -> WarehouseSelection.FbsAll
            "RFBSALL" -> WarehouseSelection.RfbsAll
            else -> {
                val warehouse = warehouses.find { it.warehouseId == warehouseId }
                warehouse?.let {
                    if (it.isRfbs)
                        WarehouseSelection.RfbsWarehouse(it.name, it.warehouseId)
                    else
                        WarehouseSelection.FbsWarehouse(it.name, it.warehouseId)
                }
            }
        } ?: WarehouseSelection.FbsAll

    /**
     * Read from userRepository on every call. The result is passed to buildItems and also gates
     * the index-based patching after an error.
     */
    fun isFbsAvailable() = userRepository.isFbsAvailable

    fun isRfbsAvailable() = userRepository.isRfbsAvailable


}
