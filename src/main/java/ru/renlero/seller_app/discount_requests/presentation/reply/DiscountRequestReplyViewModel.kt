/*
 * Drives the reply dialog for the request whose id the shared repository holds as openedRequestId,
 * which the detail screen sets. On creation it loads that request and prefills the buyer's
 * requested price and its discount percent off the current price. approve and decline send the
 * answer on the IO dispatcher. A failure sets error but keeps the typed content, so a retry or
 * another send can follow. On success the router emits the approve or decline key as a signal.
 */
package ru.renlero.seller_app.discount_requests.presentation.reply

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.math.roundToInt
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.discount_requests.data.DiscountRequestRepository
import timber.log.Timber

/**
 * The seller's answer to the request the detail shows: loads the request's prices (the price
 * starts at the buyer's requested one), then approves it at the price typed (the requested price,
 * or a counter-offer) or declines it, and closes, telling the detail which it was.
 */
class DiscountRequestReplyViewModel(
    private val repository: DiscountRequestRepository,
    private val screenRouter: ScreenRouter,
) : ViewModel() {

    private val _viewStateLiveData = MutableLiveData<DiscountRequestReplyViewState>()
    val viewStateLiveData: LiveData<DiscountRequestReplyViewState> = _viewStateLiveData

    /** The state now; each new one is shown. */
    var viewState: DiscountRequestReplyViewState = DiscountRequestReplyViewState(loading = true)
        set(value) {
            // The field is set before the LiveData, so an observer reading viewState already sees
            // the new value.
            field = value
            _viewStateLiveData.value = value
        }

    init {
        load()
    }

    fun retry() = load()

    fun approve() {
        val content = viewState.content ?: return
        val price = content.price.toLongOrNull()
        // An unparsable price, or one outside 1..buyerPrice as the builder's isValid checks, makes
        // approve do nothing.
        if (!content.isValid || price == null) return
        send(APPROVE_KEY) { id -> repository.approve(id, price, content.comment) }
    }

    fun decline() {
        val content = viewState.content ?: return
        send(DECLINE_KEY) { id -> repository.decline(id, content.comment) }
    }

    private fun load() {
        val id = repository.openedRequestId ?: return
        viewState = viewState.copy(loading = true, error = false)
        viewModelScope.launch {
            try {
                val request = withContext(Dispatchers.IO) { repository.getDiscountRequest(id) }
                // The share of the current price that the requested price takes off, rounded. For
                // example, a current price of 2000 and a requested price of 1500 give 500 * 100 /
                // 2000 = 25. A current price of zero or below shows 0 instead of dividing by it.
                val percent = if (request.currentPrice <= 0) 0 else
                    ((request.currentPrice - request.requestedPrice) * 100f / request.currentPrice).roundToInt()
                viewState = DiscountRequestReplyViewState().withContent(
                    DiscountRequestReplyViewState.Content(
                        percent = percent.toString(),
                        price = request.requestedPrice.toString(),
                        comment = "",
                        requestedPrice = request.requestedPrice,
                        buyerPrice = request.buyerPrice,
                        currentPrice = request.currentPrice,
                        currencySymbol = currencySymbol(request.currency),
                    )
                ).build()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.e(e)
                viewState = viewState.copy(loading = false, error = true)
            }
        }
    }

    /** Sends the answer; on success closes the dialog and signals [key] to the detail. */
    private fun send(key: String, call: suspend (String) -> Any) {
        val id = repository.openedRequestId ?: return
        // The state before sending is kept, so both outcomes return to the same typed content with
        // only loading and error changed.
        val shown = viewState
        viewState = shown.copy(loading = true, error = false)
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) { call(id) }
                viewState = shown
                screenRouter.emitSignal(key)
            } catch (e: CancellationException) {
                // Cancellation, such as the view model being cleared, is rethrown so it is not
                // shown as a failed send.
                throw e
            } catch (e: Exception) {
                Timber.e(e)
                viewState = shown.copy(loading = false, error = true)
            }
        }
    }

    private fun currencySymbol(code: String): String =
        runCatching { java.util.Currency.getInstance(code).getSymbol(java.util.Locale("ru")) }.getOrDefault(code)

    private companion object {
        const val APPROVE_KEY = "discount_request_approve"
        const val DECLINE_KEY = "discount_request_decline"
    }
}
