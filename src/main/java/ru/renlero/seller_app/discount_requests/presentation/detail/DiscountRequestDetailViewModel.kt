package ru.renlero.seller_app.discount_requests.presentation.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import discountrequest.mapping.DiscountRequestDetailMapper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.renlero.seller_app.core.base.BaseViewModel
import ru.renlero.seller_app.discount_requests.data.DiscountRequestRepository
import ru.renlero.seller_app.discount_requests.navigation.DiscountRequestReplyScreen
import screen.ScreenBuilder
import timber.log.Timber

/**
 * The detail of one discount request ([args], else the newest): loads it once the screen may be
 * shown, reloads it on pull to refresh and after the seller's answer, and opens the reply dialog.
 */
class DiscountRequestDetailViewModel(
    private val repository: DiscountRequestRepository,
    private val mapper: DiscountRequestDetailMapper,
) : BaseViewModel() {

    override val screenName: String = "discount_request_detail"

    var args: DiscountRequestDetailFragmentArgs = DiscountRequestDetailFragmentArgs()

    /** Set once the request changed here (answered, or its time ran out): back reports it. */
    var needViewModelArchiveEventOnBackPressed = false

    private val _state = MutableLiveData(DiscountRequestDetailViewState())
    val state: LiveData<DiscountRequestDetailViewState> = _state

    override fun completeScreenInit() {
        super.completeScreenInit()
        loadDetail()
    }

    fun refresh() = load(refreshing = true)

    /**
     * Loads the request again; [approve] tells the answer just sent (true approved, false declined),
     * null when there was none.
     */
    fun loadDetail(approve: Boolean? = null) {
        if (approve != null) Timber.i("Discount request ${repository.openedRequestId} answered, approved: $approve")
        load(refreshing = false)
    }

    private fun load(refreshing: Boolean) {
        val current = _state.value ?: DiscountRequestDetailViewState()
        // The request shown stays the one reloaded, though a newer one may have come meanwhile.
        val shownId = current.detail?.id
        _state.value = current.copy(isLoading = !refreshing, isRefreshing = refreshing, isError = false)
        viewModelScope.launch {
            try {
                val detail = withContext(Dispatchers.IO) {
                    val id = args.discountRequestId ?: shownId ?: repository.getNewestRequestId()
                    id?.let { mapper.map(repository.getDiscountRequest(it)) }
                }
                repository.openedRequestId = detail?.id
                _state.value = DiscountRequestDetailViewState(isError = detail == null, detail = detail)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.e(e)
                _state.value = DiscountRequestDetailViewState(isError = true)
            }
        }
    }

    fun onReplyClick() {
        _screenRouter.navigateTo(ScreenBuilder(DiscountRequestReplyScreen).build())
    }

    fun navigateBack() {
        _screenRouter.close()
    }

    /** Leaves the screen handing [result] to the screen below under [key]. */
    fun navigateBackWithResult(key: String, result: Any?) {
        if (result == null) _screenRouter.close() else _screenRouter.setResult(result, key)
    }
}
