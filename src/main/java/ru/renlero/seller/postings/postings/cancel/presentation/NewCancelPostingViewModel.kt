/*
 * Drives the cancel-posting dialog. handleAction takes CancelPostingAction events and replaces the
 * immutable NewCancelPostingViewState through setViewState, while cancel reasons load on an IO
 * coroutine. ArgumentsTaken must arrive before other actions, because it fills the lateinit
 * arguments that confirming and loading reasons read. The posting must already be cached in
 * PostingInMemoryStorage, and the counter is bounded by the chosen product's quantity. On confirm,
 * the posting, product and amount go into RequestStateStorage and the reason is returned through
 * the router.
 */
package ru.renlero.seller.postings.postings.cancel.presentation

import app.posting.screen.CancelPostingDialogScreen
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller.postings.postings.cancel.domain.GetCancelReasonsUseCase
import ru.renlero.seller.postings.postings.cancel.presentation.model.CancelType
import ru.renlero.seller.postings.postings.common.data.PostingInMemoryStorage
import ru.renlero.seller.postings.postings.common.data.RequestStateStorage
import ru.renlero.seller_app.core.android.api.navigation.fragment.ScreenArgs
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.core.utils.launchIoCoroutineWithContext
import ru.renlero.seller_app.core.utils.logAndUnwrapException
import ru.renlero.uikit.widgets.counter.CounterState

class NewCancelPostingViewModel(private val getCancelReasonsUseCase: GetCancelReasonsUseCase,
    private val postingCancelInMemoryStorage: RequestStateStorage,
    private val postingInMemoryStorage: PostingInMemoryStorage,
    private val router: ScreenRouter) : FlowViewModel<NewCancelPostingViewState, CancelPostingAction>(NewCancelPostingViewState()) {

    /**
     * Set only by ArgumentsTaken. Reading it earlier, for example in OnConfirm or OnRetry, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var arguments: ScreenArgs<CancelPostingDialogScreen>
    private val dialogTag = "posting_cancel_dialog"

    /**
     * Returns the dialog tag, which ExceptionHandler also uses as its log tag.
     */
    fun getUUID(): String = dialogTag

    override fun handleAction(action: CancelPostingAction) {
        when (action) {
            is CancelPostingAction.ArgumentsTaken -> {
                arguments = action.args

                val postingNumber = arguments.getRequiredArg(CancelPostingDialogScreen.postingId)
                // A posting missing from the in-memory cache is a hard failure: error() throws
                // IllegalStateException and no state is set.
                val posting = postingInMemoryStorage.getPosting(postingNumber)
                    ?: error("Постинг не был закеширован на деталях отправления или на списке; попытка получить товары")

                // productId may be absent or match no product. In that case product is null, the
                // title becomes empty and maxAmount becomes 0.
                val product = posting.products.firstOrNull {
                    arguments.getArg(CancelPostingDialogScreen.productId) == it.id
                }
                val productName = product?.title.orEmpty()
                val maxAmount = product?.quantity ?: 0
                // The counter spans 1..quantity and starts at 1. For example, a quantity of 4
                // allows values 1 to 4.
                val newCounterState = CounterState(minValue = 1, maxValue = maxAmount).withValue(1)

                setViewState {
                    it.copy(
                        isLoading = false,
                        isError = false,
                        mode = CancelType.valueOf(arguments.getRequiredArg(CancelPostingDialogScreen.cancelType)),
                        productTitle = productName,
                        counterState = newCounterState,
                        isAcceptEnabled = it.canAccept(counterState = newCounterState)
                    )
                }

                // Runs after the first state is set, so the title and counter appear before
                // getReasons switches back to loading.
                getReasons()
            }
            is CancelPostingAction.OnConfirm -> {
                // Confirm does nothing until a reason has been selected.
                viewState.selectedReason?.let { reason ->

                    val postingNumber = arguments.getRequiredArg(CancelPostingDialogScreen.postingId)
                    // The posting number and the (productId, amount) pair are written to shared
                    // storage before the result is sent. A listener on cancel_accepted_key can
                    // then read them. productId may be null here.
                    postingCancelInMemoryStorage.lastQuery = postingNumber

                    val productId = arguments.getArg(CancelPostingDialogScreen.productId)
                    val counter = viewState.counterState.intValue
                    postingCancelInMemoryStorage.lastRange = productId to counter

                    router.setResult(reason, "cancel_accepted_key")
                }
            }
            is CancelPostingAction.OnCustomReasonChange -> {
                setViewState {
                    // The text is applied first so that the selected reason's hint is rebuilt from
                    // the new text. With no selected reason, reason stays null.
                    val stateWithText = it.copy(customReasonText = action.text)
                    val reason = stateWithText.selectedReason?.withHint(stateWithText.customReasonText.orEmpty())
                    stateWithText.copy(
                        selectedReason = reason,
                        isAcceptEnabled = stateWithText.canAccept(item = reason)
                    )
                }
            }
            is CancelPostingAction.OnInputChanged -> {
                setViewState {
                    // The counter takes the raw typed text, and the accept flag is rechecked
                    // against the resulting counter.
                    val counter = it.counterState.withValueText(action.input)
                    it.copy(counterState = counter, isAcceptEnabled = it.canAccept(counterState = counter))
                }
            }
            is CancelPostingAction.OnIncrement -> {
                setViewState {
                    // Works like input: only the counter changes and the accept flag follows it.
                    val counter = it.counterState.increment()
                    it.copy(counterState = counter, isAcceptEnabled = it.canAccept(counterState = counter))
                }
            }
            is CancelPostingAction.OnDecrement -> {
                setViewState {
                    val counter = it.counterState.decrement()
                    it.copy(counterState = counter, isAcceptEnabled = it.canAccept(counterState = counter))
                }
            }
            is CancelPostingAction.OnReasonSelected -> {
                setViewState {
                    // The picked item gets the current custom text as its hint, so text typed
                    // before choosing a reason is kept.
                    val reason = action.item.withHint(it.customReasonText.orEmpty())
                    it.copy(
                        selectedReason = reason,
                        isAcceptEnabled = it.canAccept(item = reason)
                    )
                }
            }
            CancelPostingAction.OnRetry -> {
                getReasons()
            }
            CancelPostingAction.OnToggleFlag -> {
                // Flips only the keyboard flag and touches no other field.
                setViewState {
                    it.copy(isHiddenKeyboard = !it.isHiddenKeyboard)
                }
            }
        }
    }

    private fun getReasons() {
        // Shows loading and clears any earlier error before the request starts. OnRetry relies on
        // this to leave the error state.
        setViewState { it.copy(isLoading = true, isError = false) }

        launchIoCoroutineWithContext(ExceptionHandler(dialogTag, this)) {
            // Gives the use case a boolean that is true only when the cancelType argument is
            // exactly "PARTIAL_CANCEL".
            val cancel = arguments.getRequiredArg(CancelPostingDialogScreen.cancelType) == "PARTIAL_CANCEL"
            val postingNumber = arguments.getRequiredArg(CancelPostingDialogScreen.postingId)
            val reasons = getCancelReasonsUseCase.execute(postingNumber, cancel)
            // If execute throws, this update never runs, and the state keeps isLoading true until
            // the handler below changes it.
            setViewState {
                it.copy(
                    isLoading = false,
                    isError = false,
                    mode = CancelType.valueOf(arguments.getRequiredArg(CancelPostingDialogScreen.cancelType)),
                    cancelReasons = reasons,
                    isAcceptEnabled = it.canAccept()
                )
            }
        }
    }

    /**
     * Coroutine context element passed to the reasons launch. It logs an uncaught failure and
     * moves the state to the error view, which OnRetry can leave.
     */
    private class ExceptionHandler(private val tag: String, private val model: NewCancelPostingViewModel) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Called for its logging; the returned value is not used.
            logAndUnwrapException(tag, exception)
            model.setViewState {
                it.copy(
                    isLoading = false,
                    isError = true
                )
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
