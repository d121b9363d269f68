/*
 * Drives a screen for editing a product's stock count per warehouse, keeping screen state in the
 * FlowViewModel and navigating through its navigate calls. getStocks loads the warehouses and
 * selects the first one, selectWarehouse switches between them, and handleAction turns user
 * actions into state changes, dialogs or a save through productsRepository.editLeftovers. Failures
 * are recorded in failedRequest so a Retry action can repeat the same call. arguments must be
 * assigned before getStocks or any save runs, because both read arguments.productId.
 */
package ru.renlero.seller_app.products.presentation.detail.edit_leftovers

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import errors.handleThrowable
import radiogroup.ChooseWarehouseDialogArgs
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.presentation.dialog.RadioGroupItemsWrapper
import ru.renlero.seller_app.common.util.RxError
import ru.renlero.seller_app.common.util.debounceDelegate
import ru.renlero.seller_app.common.util.launchIoCoroutine
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.base.SignalEvent
import ru.renlero.seller_app.core.network.ServerException
import ru.renlero.seller_app.products.data.ProductsRepository
import ru.renlero.seller_app.products.domain.GetMultiWarehouseStockUseCase
import ru.renlero.seller_app.products.presentation.model.EditLeftoversWarehouseStock
import ru.renlero.seller_app.products.presentation.model.StockWarehouseItem
import validation.InputLeftoversValidator

class EditLeftoversViewModel(
    val productsRepository: ProductsRepository,
    val context: Context,
    val getMultiWarehouseStockUseCase: GetMultiWarehouseStockUseCase,
    private val inputLeftoversValidator: InputLeftoversValidator
) : FlowViewModel<EditLeftoversState, EditLeftoversAction>(EditLeftoversState()) {

    override val screenName: String = "product_stock_edit"
    val signals = MutableLiveData<SignalEvent>()
    lateinit var arguments: EditLeftoversArgs
    /**
     * Holds the selected warehouse's available count as text, set on each load and warehouse
     * switch, so Back can tell whether the user edited the value.
     */
    private var lastStockValue = ""

    // Hides the popup message 3 seconds after it was shown
    private val debounceDelegate = debounceDelegate<() -> Unit>(viewModelScope, 3000L)

    /**
     * Cached result of the last successful load, used to build the warehouse picker and to resolve
     * a picked item back to its stock.
     */
    private var stocks: List<EditLeftoversWarehouseStock> = emptyList()
    /**
     * Records which request failed last, so Retry knows what to repeat.
     */
    private var failedRequest: FailedRequest? = null

    override fun handleAction(action: EditLeftoversAction) {
        val oldState = currentState()
        when (action) {
            is EditLeftoversAction.Back -> {
                // An unchanged value just logs the close; any edit, even one that parses to the
                // same number such as "05" against "5", opens the dialog destination instead.
                if (lastStockValue == oldState.leftovers) {
                    logEvent("screen_closed")
                } else {
                    navigate(ActionOnlyNavDirections(R.id.toEditLeftoversDialogFragment))
                }
            }
            EditLeftoversAction.Reload -> navigateBack()
            is EditLeftoversAction.ChooseWarehouse -> {
                // Each cached warehouse becomes a radio item, and the one whose id matches the
                // current selection is marked selected.
                val items = stocks.map {
                    StockWarehouseItem(
                        id = it.warehouseId,
                        name = it.name,
                        totalLeftovers = it.total,
                        modifiedName = context.getString(
                            R.string.product_detail_edit_leftovers_choose_warehouse_label,
                            it.name,
                            it.total
                        ),
                        selected = it.warehouseId == currentState().selectedWarehouse?.warehouseId
                    )
                }
                val data = RadioGroupItemsWrapper(items)
                navigate(
                    ChooseWarehouseDialogArgs(
                        screenName = "product_stock_edit",
                        titleRes = R.string.product_detail_edit_leftovers_multiwarehouse_label,
                        items = data,
                        receiveResultKey = "edit_leftovers_choose_warehouse"
                    )
                )
            }
            is EditLeftoversAction.Retry -> {
                // Text that is not an integer is retried as 0.
                val leftovers = oldState.leftovers.toIntOrNull() ?: 0
                when (failedRequest) {
                    FailedRequest.SET_PRICE -> setStocks(leftovers)
                    FailedRequest.GET_STOCKS -> getStocks()
                    null -> {
                    }
                }
                // Cleared after dispatching, so a later Retry with no new failure does nothing.
                failedRequest = null
            }
            is EditLeftoversAction.ShowStockDialog -> {
                val warehouseType = oldState.warehouseType
                val productId = oldState.productId
                // Nothing opens while the state has no warehouse type.
                warehouseType?.let { navigate(OpenProductStockDialog(productId, it)) }
            }
            is EditLeftoversAction.TextChanged -> {
                val text = action.text
                val available = oldState.selectedWarehouse?.available ?: 0

                // Submit stays off for blank text or text equal to the warehouse's available
                // count; with available 5, "5" disables it, "7" enables it, and "1000001" or "abc"
                // disables it through the range and parse checks.
                val isSubmitEnabled = if (text.isBlank() || text == available.toString()) {
                    false
                } else {
                    val leftovers = text.toIntOrNull()
                    leftovers != null && leftovers in 0..1000000
                }

                setState(
                    oldState.copy(
                        leftovers = text,
                        isOverLimit = text.toIntOrNull()?.let { it > 1000000 } ?: true,
                        isSubmitEnabled = isSubmitEnabled
                    )
                )
            }
            is EditLeftoversAction.Submit -> {
                val leftovers = oldState.leftovers.toIntOrNull()
                // Unparsable text is sent as 0.
                setStocks(leftovers ?: 0)
            }
        }
    }

    /**
     * Switching warehouse resets both the field and lastStockValue to that warehouse's available
     * count, so the switch alone does not count as an edit.
     */
    fun selectWarehouse(warehouseItem: StockWarehouseItem) {
        val stock = stocks.find { it.warehouseId == warehouseItem.id }
        lastStockValue = stock?.available.toString()
        setState(
            currentState().copy(
                selectedWarehouse = stock,
                leftovers = stock?.available.toString()
            )
        )
    }

    private fun setStocks(leftovers: Int) {
        logElementClick {
            element("set_leftovers_product_saving", null)
        }
        // The warehouse id is kept as text and must parse as a Long; with no selection or a
        // non-numeric id, the request is skipped and the error path runs instead.
        val stockId = currentState().selectedWarehouse?.warehouseId?.toLongOrNull()
        // A stock-set error from the server becomes the screen's error state with its own message;
        // any other failure ends loading and shows the popup, which the debounce later hides.
        val onError = { error: RxError ->
            failedRequest = FailedRequest.SET_PRICE
            val cause = error.cause
            if (cause is ServerException.StockSetError) {
                setState(currentState().toError(cause.message))
            } else {
                setState(currentState().copy(isLoading = false, showPopup = true))
                debounceDelegate.submit { setState(currentState().copy(showPopup = false)) }
            }
        }

        if (stockId == null) {
            val err = context.getString(R.string.error_app_unknown)
            handleThrowable(context, Throwable(), onError = onError)
            return
        }

        // Loading is shown before the background request starts.
        setState(currentState().toLoading())
        launchIoCoroutine {
            val result = productsRepository.editLeftovers(
                arguments.productId,
                leftovers,
                stockId
            )
            if (result.isSuccess) {
                // postValue is used because this runs inside the background coroutine; observers
                // receive a fresh SignalEvent on success.
                signals.postValue(SignalEvent())
            } else {
                result.exceptionOrNull()?.also { exception ->
                    logError(exception)
                    handleThrowable(context, exception, onError = onError)
                }
            }
        }
    }

    fun getStocks() {
        setState(currentState().toLoading())
        launchIoCoroutine {
            val result = getMultiWarehouseStockUseCase.execute(arguments.productId)
            if (result.isSuccess) {
                stocks = result.getOrThrow()
                // The first warehouse becomes the selection and fills the field; an empty list
                // yields an error state with the generic unknown-error text.
                val state = stocks.firstOrNull()?.let {
                    lastStockValue = it.available.toString()
                    currentState().toLoaded().copy(
                        selectedWarehouse = it,
                        leftovers = it.available.toString()
                    )
                } ?: currentState().toError(context.getString(R.string.error_app_unknown))
                setState(state)
            }
            // Any load failure sets GET_STOCKS so Retry reloads, and shows the multi-warehouse
            // error message.
            result.exceptionOrNull()?.also { exception ->
                logError(exception)
                failedRequest = FailedRequest.GET_STOCKS
                val message = context.getString(
                    R.string.product_detail_edit_leftovers_multiwarehouse_error_message
                )
                setState(currentState().toError(message))
            }
        }
    }

    /**
     * Names the request that Retry repeats: SET_PRICE reruns the save and GET_STOCKS reruns the
     * load.
     */
    enum class FailedRequest {
        SET_PRICE, GET_STOCKS
    }

    companion object {
        const val initialIndex = 0
    }
}
