/*
 * Backs the posting cancellation dialog by loading cancel reasons for a posting held in in-memory
 * storage, then sending either a full cancel or a partial assembly request that also sends
 * unassembled quantities. Each request sets viewState to loading on subscribe. Failures go through
 * handleError and then become an error view state. Each subscription is disposed when the view
 * model is cleared. Callers must set arguments before calling any request method, and normally set
 * cancelReasonId and reasonMessage first as well.
 */
package ru.renlero.seller_app.postings.presentation.cancel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.internal.ads.RxHelpers
import postings.PostingInMemoryStorage
import postings.PostingsRepository
import ru.renlero.seller_app.common.SchedulersFactory
import ru.renlero.seller_app.common.data.repository.UserRepository
import ru.renlero.seller_app.common.property_delegates.ViewStateDelegate
import ru.renlero.seller_app.common.util.RxError
import ru.renlero.seller_app.core.base.BaseViewModel
import ru.renlero.seller_app.postings.data.model.PostingCancelReasonsRequest
import ru.renlero.seller_app.postings.data.model.PostingCancelRequest
import ru.renlero.seller_app.postings.data.model.PostingsAssemblyRequest
import ru.renlero.seller_app.postings.data.model.ProductAssembly
import ru.renlero.seller_app.postings.data.model.ProductAssemblyItem
import ru.renlero.seller_app.postings.presentation.model.CancelReason
import rxutils.subscribeCompletable
import rxutils.subscribeSingle
import usecase.PartialAssemblyPostingUseCase

class CancelPostingDialogViewModel(
    private val schedulersFactory: SchedulersFactory,
    private val postingsRepository: PostingsRepository,
    private var cancelReasonHintFactory: CancelReasonHintFactory,
    private val context: Context,
    private val postingInMemoryStorage: PostingInMemoryStorage,
    private val partialAssemblyPostingUseCase: PartialAssemblyPostingUseCase,
    private val userRepository: UserRepository
) : BaseViewModel() {

    /**
     * Must be assigned before cancelPosting, getCancelReasons or partialCancel runs, since each
     * reads postingId from it, and reading it while unset throws.
     */
    lateinit var arguments: CancelPostingDialogArguments

    /**
     * Chosen reason and free text are set from outside before a cancel call, and the defaults 0
     * and an empty string are sent as they are if never set.
     */
    var cancelReasonId: Int = 0
    var reasonMessage: String = ""

    private val tag = "CancelPostingDialogViewModel"

    override val screenName: String = "posting_cancel_dialog"

    /**
     * Starts in the loading state, so the dialog shows loading until the reasons arrive or an
     * error is set.
     */
    val viewStateLiveData = MutableLiveData(CancelPostingDialogViewState().showLoading())

    /**
     * Writes are routed through ViewStateDelegate, which is bound to viewStateLiveData with the
     * same loading initial value.
     */
    internal var viewState: CancelPostingDialogViewState by ViewStateDelegate(
        viewStateLiveData,
        CancelPostingDialogViewState().showLoading()
    )

    /**
     * Both values are read from storage once, when the view model is built, rather than on each
     * call.
     */
    private val partialShipmentData = postingInMemoryStorage.partialShipmentData

    private val elementClickEvent: String = postingInMemoryStorage.elementClickEvent

    fun cancelPosting() {
        // On success, the posting id is sent under two notification keys, a posting update is
        // signalled and the dialog navigates back, in that order.
        fun onSuccess() {
            notify("postings_refresh", arguments.postingId)
            notify("posting_cancel", arguments.postingId)
            notifyChanged("posting_update_key")
            emit("navigate_back_key")
        }

        fun onFail(error: RxError) {
            handleError(error)
            viewState = viewState.withError(CancelPostingDialogViewState.ErrorType.CANCEL_POSTING_ERROR)
        }

        // The message is trimmed here before sending, whereas partialCancel sends it as typed.
        val postingCancelRequest = PostingCancelRequest(
            cancelReasonId,
            reasonMessage.trim(),
            arguments.postingId
        )

        RxHelpers.w(postingsRepository.api.cancelPosting(postingCancelRequest).ignoreElement(), schedulersFactory)
            .doOnSubscribe { viewState = viewState.showLoading() }
            .subscribeCompletable(context, tag, ::onSuccess, ::onFail)
            .disposeOnCleared()
    }

    fun getCancelReasons() {
        // Clears all three flags and replaces the reason list, while dialogType keeps its current
        // value.
        fun onSuccess(cancelReasons: List<CancelReason>) {
            viewState = viewState.copy(
                isLoading = false,
                isError = false,
                isSuccess = false,
                cancelReasons = cancelReasons
            )
        }

        fun onFail(error: RxError) {
            handleError(error)
            viewState = viewState.withError(CancelPostingDialogViewState.ErrorType.GET_REASONS_ERROR)
        }

        // The posting must already be in in-memory storage, and its integration type and type id
        // select which reasons are requested, always with language "ru".
        val posting = postingInMemoryStorage.getPosting(arguments.postingId)
        val cancelReasonsRequest = PostingCancelReasonsRequest(
            posting.tplIntegrationType,
            posting.typeId,
            "ru"
        )
        val api = postingsRepository.api

        // The response's result list is turned into CancelReason items by cancelReasonHintFactory
        // before it reaches onSuccess.
        RxHelpers.y(
            api.getPostingCancelReasons(
                cancelReasonsRequest.tplIntegrationType,
                cancelReasonsRequest.typeId,
                cancelReasonsRequest.language
            ).map { it.result },
            schedulersFactory
        )
            .map { cancelReasonHintFactory.create(it) }
            .doOnSubscribe { viewState = viewState.showLoading() }
            .subscribeSingle(context, tag, ::onSuccess, ::onFail)
            .disposeOnCleared()
    }

    fun partialCancel() {
        // A missing company id is tracked as an empty string.
        val companyId = userRepository.getCompanyId() ?: ""

        fun onSuccess() {
            // On success, the view model logs the click event with company and posting ids and
            // emits a posting update, and unlike cancelPosting it emits no navigate-back.
            logElementClick {
                track(
                    elementClickEvent,
                    "company_id" to companyId,
                    "posting_number" to arguments.postingId
                )
            }
            emit("posting_update_key")
        }

        fun onFail(error: RxError) {
            handleError(error)
            viewState = viewState.withError(CancelPostingDialogViewState.ErrorType.CANCEL_POSTING_ERROR)
        }

        val postingNumber = arguments.postingId

        // The typed message is only sent for reason 402, otherwise a blank one is sent
        val cancellationReasonMessage =
            if (cancelReasonId == 402) reasonMessage else " "

        // Only products with a positive assembled quantity are sent. For example, {A=2, B=0}
        // yields one entry for A with quantity 2 and the marks from getMarks(A, 2, 0), or an empty
        // list if no marking is held.
        val productsItems = partialShipmentData.assemblyQuantities
            .filterValues { it > 0 }
            .map { (productId, assemblyQty) ->
                ProductAssembly(
                    productId,
                    assemblyQty,
                    partialAssemblyPostingUseCase.markingHolder.marking
                        ?.getMarks(productId, assemblyQty, 0) ?: emptyList()
                )
            }

        // Every unassembled entry is sent with an empty marks list.
        val unassemblyItems = partialShipmentData.unassemblyQuantities.map { (productId, unassemblyQty) ->
            ProductAssembly(productId, unassemblyQty, emptyList())
        }

        val cancelReasonId = cancelReasonId
        // All assembled products go into a single ProductAssemblyItem.
        val postingsItems = listOf(ProductAssemblyItem(productsItems))

        RxHelpers.w(
            partialAssemblyPostingUseCase.api.assemblyPostings(
                PostingsAssemblyRequest(
                    postingsItems,
                    postingNumber,
                    unassemblyItems,
                    cancelReasonId,
                    cancellationReasonMessage
                )
            ).ignoreElement(),
            schedulersFactory
        )
            .doOnSubscribe { viewState = viewState.showLoading() }
            .subscribeCompletable(context, tag, ::onSuccess, ::onFail)
            .disposeOnCleared()
    }
}
