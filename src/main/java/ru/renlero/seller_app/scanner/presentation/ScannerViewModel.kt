/*
 * Runs the scanner screen: camera frames pushed into frameSubject are throttled, checked for a
 * barcode and looked up as a posting status, and each result becomes a FoundPosting state.
 * Failures become Error states, and a posting-not-found error is shown with a string resource.
 * loadPostingsToday fetches today's postings and then calls startScanning whether the request
 * succeeds or fails. All screen states are set through viewState, which is built from
 * viewStateLiveData with LoadingState as its starting value.
 */
package ru.renlero.seller_app.scanner.presentation

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.internal.ads.RxHelpers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.SchedulersFactory
import ru.renlero.seller_app.common.property_delegates.ViewStateDelegate
import ru.renlero.seller_app.common.util.RxError
import ru.renlero.seller_app.core.base.BaseViewModel
import ru.renlero.seller_app.core.network.ServerException
import ru.renlero.seller_app.scanner.domain.DetectBarcodeOnFrameUseCase
import ru.renlero.seller_app.scanner.domain.GetPostingStatusByBarcodeUseCase
import ru.renlero.seller_app.scanner.domain.LoadTodayPostingsInfoUseCase
import subscription.subscribeObservable
import subscription.subscribeSingle

class ScannerViewModel(
    private val loadTodayPostingsInfoUseCase: LoadTodayPostingsInfoUseCase,
    private val detectBarcodeOnFrameUseCase: DetectBarcodeOnFrameUseCase,
    private val getPostingStatusByBarcodeUseCase: GetPostingStatusByBarcodeUseCase,
    private val schedulersFactory: SchedulersFactory,
    private val context: Context
) : BaseViewModel() {

    override fun tag() = screenTag

    sealed class State {

        data class FoundPosting(val status: PostingStatus) : State()

        object LoadingState : State()

        data class Error(val message: String) : State()

        object ScanningState : State()

        object NoInternetState : State()
    }

    private val logTag = "ScannerViewModel"
    private val screenTag = "scanner"

    val torchEnabled = MutableLiveData<Boolean>(false)
    val viewStateLiveData = MutableLiveData<State>()
    var viewState: State by ViewStateDelegate(viewStateLiveData, State.LoadingState)

    /**
     * Created on first access. As a PublishSubject it passes on only frames sent after a
     * subscriber is attached, so frames sent before startScanning are lost.
     */
    internal val frameSubject by lazy { PublishSubject.create<String>() }

    /**
     * Each call sets ScanningState and adds a new subscription. throttleLast keeps only the newest
     * frame in each 1.5 s window, so at 30 frames per second about one frame in 45 is examined.
     * Frames where detection gives an empty Maybe never reach the status lookup.
     */
    fun startScanning() {
        viewState = State.ScanningState
        addDisposable(
            RxHelpers.v(
                frameSubject
                    .throttleLast(
                        1500L,
                        TimeUnit.MILLISECONDS
                    )
                    .flatMapMaybe(detectBarcodeOnFrameUseCase::execute)
                    .flatMapSingle(getPostingStatusByBarcodeUseCase::execute),
                schedulersFactory
            )
                // a failed stream is replaced by a fresh scanning subscription
                .doOnError { startScanning() }
                .subscribeObservable(
                    context,
                    logTag,
                    ::showPostingInfo,
                    ::onError,
                    onNoInternet = { viewState = State.NoInternetState }
                )
        )
    }

    override fun onError(error: RxError) {
        super.onError(error)
        viewState =
            if (error.error is ServerException.PostingNotFound) {
                State.Error(context.getString(R.string.scanner_posting_not_found))
            } else {
                State.Error(error.message)
            }
    }

    /**
     * The success and error callbacks both start scanning, so a failed request for today's
     * postings does not block the scanner.
     */
    override fun loadPostingsToday() {
        super.loadPostingsToday()
        addDisposable(
            RxHelpers.w(
                loadTodayPostingsInfoUseCase.repository.api.getPostingsToday()
                    .map(loadTodayPostingsInfoUseCase::mapResponse),
                schedulersFactory
            ).subscribeSingle(context, logTag, ::startScanning, { startScanning() })
        )
    }

    fun toggleTorch() {
        // Inverts the stored value; a null value stays null.
        torchEnabled.value = torchEnabled.value?.let { !it }
    }

    private fun showPostingInfo(status: PostingStatus) {
        viewState = State.FoundPosting(status)
    }
}
