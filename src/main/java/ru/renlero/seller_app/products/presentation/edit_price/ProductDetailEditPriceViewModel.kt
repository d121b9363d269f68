/*
 * Runs the product price editing screen: onAction takes UI actions, Init seeds the state from
 * navigation arguments, the change actions edit that data, and Save sends it through
 * SetEditPriceUseCase on an IO coroutine. Init must run before Confirm or Save, because both read
 * the lateinit arguments. The result is either a SignalEvent on signalEvents, per-field error
 * texts in the state, or a popup that the debouncer later hides.
 */
package ru.renlero.seller_app.products.presentation.edit_price

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import errorhandling.handleRequestError
import pricing.EditPriceProduct
import ru.renlero.seller_app.products.presentation.edit_price.PriceErrorFieldMap
import reporting.ErrorReporter
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.util.DebounceDelegate
import ru.renlero.seller_app.common.util.PopupMessage
import ru.renlero.seller_app.common.util.debounceDelegate
import ru.renlero.seller_app.common.util.launchIoCoroutine
import ru.renlero.seller_app.common.util.takeNumber
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.base.SignalEvent
import ru.renlero.seller_app.products.domain.SetEditPriceUseCase
import ru.renlero.seller_app.products.presentation.model.PriceErrorItemField

class ProductDetailEditPriceViewModel(
    private val context: Context,
    private val setEditPriceUseCase: SetEditPriceUseCase,
) : FlowViewModel<EditPriceState, EditPriceAction>(
    initialState = EditPriceState(),
) {
    /**
     * Set only by Init. Reading it earlier, through Confirm or Save, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var arguments: EditPriceArguments

    override val screenName: String = "set_price"
    val signalEvents = MutableLiveData<SignalEvent>()
    /**
     * Built on viewModelScope with a 3000 ms delay. It is used only by showPopupMessage, to
     * schedule hiding the popup.
     */
    private val saveDebouncer: DebounceDelegate<() -> Unit> = debounceDelegate(viewModelScope, 3000L)

    override fun onAction(uiAction: EditPriceAction) {
        when (uiAction) {
            is EditPriceAction.Init -> {
                // Prices are stored as strings so the text fields can edit them. Confirm and
                // saving convert them back with takeNumber or toLongOrNull.
                arguments = uiAction.arguments
                updateState(
                    currentState().copy(
                        data = EditPriceProduct(
                            price = arguments.price.toString(),
                            name = arguments.name,
                            oldPrice = arguments.oldPrice.toString(),
                            stock = arguments.stock,
                            oldPriceTime = arguments.oldPriceTime
                        )
                    )
                )
            }
            is EditPriceAction.PriceChanged -> {
                // Editing the price clears its server error, so a stale message disappears while
                // the user types. If Init has not run, data stays null through the safe copy.
                val state = currentState()
                updateState(
                    state.copy(
                        isPriceError = false,
                        priceErrorText = null,
                        data = state.data?.copy(price = uiAction.price)
                    )
                )
            }
            is EditPriceAction.OldPriceChanged -> {
                // Same pattern as the price field, but for the old price and its own error flags.
                val state = currentState()
                updateState(
                    state.copy(
                        isOldPriceError = false,
                        oldPriceErrorText = null,
                        data = state.data?.copy(oldPrice = uiAction.oldPrice)
                    )
                )
            }
            is EditPriceAction.SkuChanged -> {
                val state = currentState()
                // The SkuChanged value is stored in the oldPriceTime field of the data.
                updateState(state.copy(data = state.data?.copy(oldPriceTime = uiAction.sku)))
            }
            // Retry simply leaves the screen.
            EditPriceAction.Retry -> goBack()
            is EditPriceAction.Confirm -> {
                // Leaves without the confirmation dialog when nothing was changed
                val isEmptyPrice: Boolean = !(arguments.price ==
                        currentState().data?.price?.let { it.takeNumber() } &&
                        arguments.oldPrice == currentState().data?.oldPrice?.let { it.takeNumber() } &&
                        arguments.oldPriceTime == currentState().data?.oldPriceTime)
                // True when any of price, old price or oldPriceTime differs from the Init
                // arguments. For example, arguments.price 100 with the field set to "150" opens
                // the dialog, while all three unchanged go back.
                when (isEmptyPrice) {
                    true -> navigate(ActionOnlyNavDirections(R.id.toEditPriceDialog))
                    false -> goBack()
                }
            }
            is EditPriceAction.Save -> saveEditPrice()
            is EditPriceAction.ShowHint -> navigate(
                action = ErrorHintAction(uiAction.header, uiAction.text)
            )
            is EditPriceAction.ShowOldPriceHint -> navigate(
                action = ErrorHintAction(uiAction.header, uiAction.text)
            )
        }
    }

    private fun saveEditPrice() {
        // Logs the click before any state change or request.
        logElementClick {
            logEvent("edit_price_product_saving", null)
        }

        // Shows loading and hides any earlier popup before the request starts.
        updateState(
            currentState().copy(
                isLoading = true,
                isPopupMessage = false,
            )
        )

        val data: EditPriceProduct? = currentState().data

        // Data is null only when Init never set it. The error is reported, and no request is made.
        if (data == null) {
            val title = context.getString(R.string.error_app_unknown)
            ErrorReporter.report(Throwable())
            return
        }

        // The old price goes through toLongOrNull, so text that does not parse is sent as null.
        // The price goes through takeNumber.
        launchIoCoroutine {
            setEditPriceUseCase.setPrice(
                arguments.productId,
                data.oldPrice.toLongOrNull(),
                data.price.takeNumber(),
                data.oldPriceTime
            ).onSuccess { editPriceResponse: List<PriceErrorFieldMap> ->
                if (editPriceResponse.isEmpty()) {
                    // An empty error list counts as success. postValue is used because this runs
                    // on a background coroutine.
                    signalEvents.postValue(SignalEvent())
                } else {
                    var isPrice = false
                    var isOldPrice = false
                    var textPrice = ""
                    var textOldPrice = ""
                    var newMessage = ""

                    // Routes each error by field. Several errors for one field are joined on
                    // separate lines. UNDEFINED errors go to the popup, and any other field is
                    // ignored.
                    editPriceResponse.forEach {
                        when (it.field) {
                            PriceErrorItemField.PRICE_ERROR -> {
                                textPrice = appendErrorLine(textPrice, it)
                                isPrice = true
                            }
                            PriceErrorItemField.OLD_PRICE_ERROR -> {
                                textOldPrice = appendErrorLine(textOldPrice, it)
                                isOldPrice = true
                            }
                            PriceErrorItemField.UNDEFINED -> {
                                newMessage = appendErrorLine(newMessage, it)
                            }
                            else -> Unit
                        }
                    }

                    // The popup appears only when some UNDEFINED error added text.
                    if (newMessage.isNotBlank()) showPopupMessage(newMessage)

                    // takeIf maps blank text to null, so a field with no errors gets no error
                    // text.
                    updateState(
                        currentState().copy(
                            isLoading = false,
                            isPriceError = isPrice,
                            priceErrorText = textPrice.takeIf { text -> text.isNotBlank() },
                            isOldPriceError = isOldPrice,
                            oldPriceErrorText = textOldPrice.takeIf { text -> text.isNotBlank() },
                        )
                    )
                }
            }.onFailure {
                // The throwable goes first to handleError, then to handleRequestError, whose popup
                // callback shows only the message title.
                handleError(it)
                handleRequestError(context, it,
                    onShowPopupMessage = { message: PopupMessage ->
                        showPopupMessage(message.title)
                    }
                )
            }
        }
    }

    private fun showPopupMessage(message: String) {
        // Showing the popup also ends loading. The debounced block then clears the popup flag and
        // text.
        updateState(currentState().copy(isLoading = false, isPopupMessage = true, popupMessageText = message))
        saveDebouncer.debounce {
            updateState(currentState().copy(isPopupMessage = false, popupMessageText = ""))
        }
    }

    private companion object {
        /**
         * A newline is added only when source already has text, so the first error has no leading
         * break. For example, "" plus "Too low" gives "Too low", then adding "Too high" gives "Too
         * low\nToo high".
         */
        fun appendErrorLine(source: String, textError: PriceErrorFieldMap): String {
            return buildString {
                append(source)
                if (source.isNotBlank()) {
                    appendLine()
                }
                append(textError.text)
            }
        }
    }
}
