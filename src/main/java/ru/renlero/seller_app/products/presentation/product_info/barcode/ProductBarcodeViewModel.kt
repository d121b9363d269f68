/*
 * Runs the product barcode screen. Each BarcodeAction passed to handleIntent either updates the
 * shared view state or navigates to another screen. Screen start, Reload and Refresh all end in
 * loadBarcodes, which fetches the list for the state's productId and sku in an IO coroutine. On
 * success the list goes into state with the CONTENT screen state; on failure an error message goes
 * into state. The edit and add branches read arguments, and ApplyClicked writes an edited list
 * back into the part matching the last selected status.
 */
package ru.renlero.seller_app.products.presentation.product_info.barcode

import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import errors.showError
import productbarcodes.ProductBarcodeListVO
import ru.renlero.seller_app.common.util.ExternalLinks
import ru.renlero.seller_app.common.util.RxError
import ru.renlero.seller_app.common.util.launchIoCoroutine
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.base.SignalEvent
import ru.renlero.seller_app.core.network.ServerException
import ru.renlero.seller_app.products.domain.GetBarcodeListUseCase
import ru.renlero.seller_app.products.presentation.model.BarcodeStatusVO
import ru.renlero.seller_app.products.presentation.model.EditBarcodesWrapper

class ProductBarcodeViewModel(
    private val context: Context,
    private val barcodeListUseCase: GetBarcodeListUseCase
) : FlowViewModel<BarcodeViewState, BarcodeAction>(
    BarcodeViewState()
) {

    /**
     * Must be assigned before any navigating action arrives, since reading a lateinit property
     * before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var arguments: ProductBarcodeArguments

    override val screenName: String = "product_stock_edit"

    val signalEvents = MutableLiveData<SignalEvent>()

    override fun handleIntent(action: BarcodeAction) {
        when (action) {
            is BarcodeAction.ScreenClosed -> {
                trackEvent("screen_closed")
            }
            is BarcodeAction.Reload -> {
                // Reload clears state through reset before fetching, while Refresh keeps the
                // current barcodes and only switches the screen state to REFRESH.
                state = state.reset()
                loadBarcodes()
            }
            is BarcodeAction.StatusSelected -> {
                val newStatus = action.status
                // The status is stored before the early returns below, so a later ApplyClicked
                // still targets it even when no navigation happened.
                state = state.copy(status = newStatus)
                when (newStatus) {
                    BarcodeStatusVO.ALL -> {
                        state.barcodes?.all?: return
                    }
                    BarcodeStatusVO.PUBLISHED -> {
                        // When barcodes are not loaded yet, or the editable list is null, nothing
                        // is navigated.
                        val barcodeList = state.barcodes?.editable ?: return
                        navigate(EditBarcodesNavigation(
                            barcodeList = EditBarcodesWrapper(barcodeList = barcodeList),
                            productId = arguments.productId,
                            offerId = arguments.offerId,
                            productName = arguments.productName
                        ))
                    }
                    BarcodeStatusVO.IN_PROGRESS -> {
                        val barcodeList = state.barcodes?.moderation ?: return
                        navigate(EditBarcodesForModerationNavigation(
                            barcodeList = EditBarcodesWrapper(barcodeList = barcodeList),
                            productId = arguments.productId,
                            offerId = arguments.offerId,
                            productName = arguments.productName
                        ))
                    }
                }
            }
            is BarcodeAction.InfoClicked ->{
                val context = action.context
                ExternalLinks.openUrl(context, Uri.parse("https://help.example/docs/work-with-goods/rabota-so-shtrihkodami.html#раздел-«работа-со-штрихкодами»"))
            }
            is BarcodeAction.ApplyClicked -> {
                // With no status selected, an applied list is ignored.
                val status = state.status ?: return
                // The applied list replaces the list of the selected status
                val newState = when (status) {
                    // For example, with status IN_PROGRESS only moderation is replaced and all and
                    // editable stay as they were. If barcodes is null, newState is null and
                    // barcodes stays null.
                    BarcodeStatusVO.ALL -> state.barcodes?.copy(all = action.barcodes)
                    BarcodeStatusVO.PUBLISHED -> state.barcodes?.copy(editable = action.barcodes)
                    BarcodeStatusVO.IN_PROGRESS -> state.barcodes?.copy(moderation = action.barcodes)
                }
                state = state.copy(
                    barcodes = newState
                )
            }
            is BarcodeAction.AddBarcodes ->{
                navigate(AddBarcodesNavigation(productId = arguments.productId,
                    offerId = arguments.offerId,
                    productName = arguments.productName))
            }
            is BarcodeAction.BarcodeClicked -> {
                // The sku is parsed to a Long for the request, so an empty sku only logs a warning
                // and skips navigation.
                if (state.sku.isEmpty()){
                    jk.AppLog.logger.warn("sku is empty")
                    return
                }
                navigate(SetBarcodeStockRequest(
                    barcode = action.item.barcode,
                    productId = state.sku.toLong()
                ))
            }
            BarcodeAction.Refresh -> {
                state = state.copy(screenState = ProductBarcodeStates.REFRESH)
                loadBarcodes()
            }
        }
    }

    /**
     * Every start resets the state and fetches again, so coming back from an edit screen shows
     * fresh data.
     */
    override fun onStart() {
        super.onStart()
        state = state.reset()
        loadBarcodes()
    }

    fun loadBarcodes() {
        launchIoCoroutine {
            // productId and sku are read from the state when the coroutine runs, not when
            // loadBarcodes is called.
            val result = barcodeListUseCase.execute(state.productId, state.sku)
            if (result.isSuccess) {
                val barcodes: ProductBarcodeListVO = result.getOrThrow()
                state = state.copy(
                    screenState = ProductBarcodeStates.CONTENT,
                    barcodes = barcodes,
                )
            }
            // A failure leaves screenState unchanged. A StockSetError supplies its own
            // errorMessage, and any other error uses the message given by showError.
            result.exceptionOrNull()?.let { e ->
                handleError(e)
                showError(context, e) { error: RxError ->
                    state = state.withErrorMessage(
                        if (error.throwable is ServerException.StockSetError) (error.throwable as ServerException.StockSetError).errorMessage
                        else error.message
                    )
                }
            }
        }
    }
}
