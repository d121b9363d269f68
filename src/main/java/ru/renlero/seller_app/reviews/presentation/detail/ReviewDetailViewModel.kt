/*
 * Drives the review detail screen by loading a review's details and its comments in two separate
 * tasks and folding each result into one immutable view state that is published through a
 * LiveData. UI events arrive through handleAction, which either edits that state directly or
 * starts loads, reply submission and status changes. Loading a NOT_VIEWED review marks it VIEWED,
 * and a successful reply marks it PROCESSED. The flags set by those confirmed status changes
 * decide which result key BackPressed returns. Every toast shares one debounce that clears it
 * after 3000 ms, and arguments must be assigned before onEnter runs.
 */
package ru.renlero.seller_app.reviews.presentation.detail

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavOptions
import delegates.LiveDataDelegate
import errors.parseThrowable
import kotlinx.coroutines.delay
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.util.DebounceDelegate
import ru.renlero.seller_app.common.util.ExternalLinks
import ru.renlero.seller_app.common.util.NetworkException
import ru.renlero.seller_app.common.util.debounceDelegate
import ru.renlero.seller_app.core.base.BaseViewModel
import ru.renlero.seller_app.reviews.domain.ChangeReviewStatusUseCase
import ru.renlero.seller_app.reviews.domain.CreateReviewCommentUseCase
import ru.renlero.seller_app.reviews.domain.GetReviewCommentsUseCase
import ru.renlero.seller_app.reviews.domain.GetReviewDetailsUseCase
import ru.renlero.seller_app.reviews.presentation.model.ReviewItemStatus
import ru.renlero.seller_app.reviews.presentation.model.ReviewPopupType
import scopes.lifecycleScope
import screens.MediaScreen
import storage.ReviewDetailInMemoryStorage

/**
 * ViewModel для ReviewDetailView
 *
 */
class ReviewDetailViewModel(
    private val getReviewDetailsUseCase: GetReviewDetailsUseCase,
    private val getReviewCommentsUseCase: GetReviewCommentsUseCase,
    private val reviewDetailInMemoryStorage: ReviewDetailInMemoryStorage,
    private val changeReviewStatusUseCase: ChangeReviewStatusUseCase,
    private val createReviewCommentUseCase: CreateReviewCommentUseCase,
    private val context: Context
) : BaseViewModel() {

    /**
     * Passed to every parseThrowable call so that errors are labelled with this class name.
     */
    private val tag = ReviewDetailViewModel::class.java.simpleName
    override val screenName = "review_detail"
    val viewStateFlow = MutableLiveData(ReviewDetailViewState())
    /**
     * Reads and writes go through LiveDataDelegate, which is backed by viewStateFlow and starts
     * from a fresh ReviewDetailViewState; the private setter keeps every change inside this class,
     * always as copy-and-assign.
     */
    var viewState: ReviewDetailViewState by LiveDataDelegate(
        viewStateFlow,
        ReviewDetailViewState()
    )
        private set
    /**
     * Each toast shown here schedules its own hiding through this one debounce, and PopupDismissed
     * cancels whatever hide is still pending.
     */
    private val debounce: DebounceDelegate<() -> Unit> =
        lifecycleScope.debounceDelegate(delayInMillis = 3000L)

    override fun getScreenName() = screenName
    /**
     * onEnter and handleAction read reviewId from this, so it must be set first; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var arguments: ReviewDetailArguments

    /** Флаг для отслеживания был ли отчет о статусе отзыва (READ VIEWED) */
    private var isRead = false

    /** Флаг для отслеживания был ли отчет о созданном ответе от пользователя */
    private var isAnswerSubmitted = false

    /** Данные о заданном отзыве после загрузки */
    private var reviewDetail: ReviewDetail? = null

    override fun onEnter() {
        super.onEnter()
        getTracker().onScreenOpened()

        // Both loads start with false, so the details show the full loading state instead of the
        // refresh indicator, and the comments load without the success toast.
        loadReviewDetails(arguments.reviewId, false)
        loadReviewComments(arguments.reviewId, false)
    }

    /**
     * Метод для обработки действия/событий UI
     *  @param action - ReviewDetailAction
     */
    fun handleAction(action: ReviewDetailAction) {
        when (action) {
            is ReviewDetailAction.Retry -> {
                // Обрабатываем нажатие на кн "Повторить"
                loadReviewDetails(arguments.reviewId, true)
                // Only the details reload passes true, so isLoadingRefresh is set instead of
                // isLoading while the comments reload as usual.
                loadReviewComments(arguments.reviewId, false)
            }
            is ReviewDetailAction.RefreshComments -> {
                //Обрабатываем "Обновление" комментариев
                loadReviewComments(arguments.reviewId, false)
            }
            is ReviewDetailAction.SubmitAnswer -> {
                // Обрабатываем нажатие на кн. "опубликовать"
                sendReviewReply(action.text)
            }
            is ReviewDetailAction.PopupDismissed -> {
                // The popup is cleared right away, so the scheduled hide is no longer needed.
                debounce.cancel()
                viewState = viewState.withoutPopup()
            }
            is ReviewDetailAction.CancelReply -> {
                viewState = viewState.withComment(null)
            }
            is ReviewDetailAction.BackPressed -> {
                // Нажатие на кн. "Close"/back action
                if (isAnswerSubmitted) {
                    // A submitted answer takes priority over a read report. Both flags become true
                    // only after the server confirms the status change, and with neither set the
                    // screen closes with no result.
                    finishWithResult("review_processed_success_key", arguments.reviewId)
                } else if (isRead) {
                    finishWithResult("review_read_success_key", arguments.reviewId)
                } else onFinish()
            }
            is ReviewDetailAction.CommentTextChanged -> {
                viewState = viewState.copy(commentText = action.text)
            }
            is ReviewDetailAction.ReplyToComment -> {
                viewState = viewState.withComment(action.comment)
            }
            is ReviewDetailAction.NumberCopied -> {
                // The when is exhaustive over SKU and ARTICLE and picks the matching toast text.
                var stringRes = when (action.selectNumberProduct) {
                    SelectNumberProduct.SKU -> R.string.review_sku_copy_msg
                    SelectNumberProduct.ARTICLE -> R.string.review_article_copy_msg
                }

                viewState = viewState.copy(
                    popupType = ReviewPopupType.TOAST_POSITIVE,
                    popupTextMessageRes = stringRes
                )
                debounce.submit { viewState = viewState.withoutPopup() }
            }
            is ReviewDetailAction.Navigate -> {
                navigate(action.directions, NavOptions.Builder().build())
            }
            is ReviewDetailAction.OpenCommentRules -> action.activity?.let {
                ExternalLinks.openUrl(
                    activity = it,
                    link = it.getString(R.string.review_comment_rules_link)
                )
            }
            is ReviewDetailAction.MediaClicked -> {
                val media = action.media

                // The loaded detail is put in the shared in-memory storage before MediaScreen
                // opens; if details have not loaded yet, the storage receives null and no screen
                // opens.
                reviewDetailInMemoryStorage.reviewDetail = reviewDetail
                if (reviewDetail != null) {
                    openScreen(MediaScreen(media.url()))
                }
            }
            is ReviewDetailAction.Reload -> {
                loadReviewDetails(arguments.reviewId, false)
                loadReviewComments(arguments.reviewId, false)
            }
        }
    }

    /**
     * Загрузка данных по "комментариям"
     */
    private fun loadReviewComments(reviewId: String, showPopupStatus: Boolean = false) {
        // A fresh ReviewAnswerState with isLoading = true replaces the old one, so earlier
        // comments and the error flag drop to their defaults until the result arrives.
        viewState = viewState.copy(
            answerState = ReviewAnswerState(isLoading = true)
        )

        launchTask {
            getReviewCommentsUseCase.execute(
                reviewUuid = reviewId
            ).onSuccess {
                viewState = viewState.copy(
                    answerState = ReviewAnswerState(
                        comments = it
                    )
                )

                // Only sendReviewReply passes true here, so this toast appears only after a new
                // comment has been posted.
                if (showPopupStatus) {
                    // небольшая задержка перед показом тоста
                    delay(300)
                    viewState = viewState.copy(
                        commentText = "",
                        isSendingComment = false,
                        popupType = ReviewPopupType.TOAST_POSITIVE,
                        popupTextMessageRes = R.string.review_comment_create_success
                    )
                    debounce.submit { viewState = viewState.withoutPopup() }
                }
            }.handleFailure { throwable ->
                parseThrowable(context, throwable, tag) { error ->
                    handleError(error)
                    viewState = viewState.copy(
                        answerState = ReviewAnswerState(
                            isError = true
                        )
                    )
                }
                if (showPopupStatus) {
                    viewState = viewState.copy(commentText = "", isSendingComment = false)
                }
            }
        }
    }

    /**
     * Загрузка данных по "Детали отзыва"
     */
    private fun loadReviewDetails(reviewId: String, refresh: Boolean) {
        // Exactly one of isLoading and isLoadingRefresh becomes true, and both error flags are
        // cleared so that a retry hides the previous error screen.
        viewState = viewState.copy(
            isLoading = !refresh,
            showFullscreenError = false,
            fullscreenNetworkError = false,
            isLoadingRefresh = refresh,
        )

        launchTask {
            getReviewDetailsUseCase.execute(reviewUuid = reviewId).onSuccess { details ->
                reviewDetail = details

                viewState = viewState.copy(
                    isLoading = false,
                    showFullscreenError = false,
                    fullscreenNetworkError = false,
                    isLoadingRefresh = false,
                    details = details
                )
                // Only a NOT_VIEWED review triggers the VIEWED report. If that request fails, the
                // error goes to handleError and isRead stays false.
                if (details.status == ReviewItemStatus.NOT_VIEWED) {
                    changeReviewStatus(reviewId, ReviewItemStatus.VIEWED) {
                        isRead = true
                    }
                }
            }.handleFailure { throwable ->
                parseThrowable(context, throwable, tag) { error ->
                    handleError(error)
                    // A NetworkException selects the network error screen; any other parsed error
                    // selects the generic fullscreen error.
                    viewState = if (error.exception is NetworkException) {
                        viewState.copy(
                            isLoading = false,
                            showFullscreenError = false,
                            fullscreenNetworkError = true,
                            isLoadingRefresh = false
                        )
                    } else {
                        viewState.copy(
                            isLoading = false,
                            showFullscreenError = true,
                            fullscreenNetworkError = false,
                            isLoadingRefresh = false
                        )
                    }
                }
            }
        }
    }

    /**
     * Изменение статуса отзыва
     */
    private fun changeReviewStatus(id: String, status: ReviewItemStatus, onSuccess: (() -> Unit)?) {
        // onSuccess runs only after the server accepts the new status, and callers use it to set
        // their reporting flags.
        launchTask {
            changeReviewStatusUseCase.execute(id, status).onSuccess {
                onSuccess?.invoke()
            }.handleFailure { throwable ->
                parseThrowable(context, throwable, tag) { error ->
                    handleError(error)
                }
            }
        }
    }

    /**
     * Метод для отправки ответа на отзыв
     */
    private fun sendReviewReply(commentText: String) {
        viewState = viewState.copy(isSendingComment = true)

        /** отправка на сервер */
        launchTask {
            // A reply needs loaded details, because the review id sent to the server comes from
            // them rather than from arguments.
            val detail = viewState.details ?: throw IllegalArgumentException("ReviewDetail is null")
            // With no parent comment chosen, 0 is sent as commentId; otherwise the chosen
            // comment's id is sent, for example 42.
            val commentId = viewState.answerState?.parentComment?.id ?: 0L

            createReviewCommentUseCase.execute(commentId = commentId,
                reviewUuid = detail.id,
                commentText = commentText).onSuccess { result ->
                    if(result) {
                        // Passing true makes the success toast appear only after the comments
                        // reload succeeds. The input is cleared and isSendingComment is reset when
                        // the reload ends, whether it succeeds or fails.
                        loadReviewComments(arguments.reviewId, true)

                        // If the review is already PROCESSED, no status call is made and
                        // isAnswerSubmitted stays false. BackPressed then falls back to the read
                        // key, or to a plain finish.
                        if (detail.status != ReviewItemStatus.PROCESSED) {
                            changeReviewStatus(detail.id, ReviewItemStatus.PROCESSED) {
                                isAnswerSubmitted = true
                            }
                        }
                    }
                    else {
                        // A false result is treated like a failure: the error toast appears and
                        // the sending state is reset, while the input text is kept.
                        showCreateCommentError()
                    }
            }.handleFailure { throwable ->
                parseThrowable(context, throwable, tag) { error ->
                    handleError(error)
                    showCreateCommentError()
                }
            }
        }
    }

    /**
     * Resets isSendingComment so the input becomes usable again, shows the negative toast, and
     * schedules its hiding through the shared debounce.
     */
    private fun showCreateCommentError() {
        viewState = viewState.copy(
            isSendingComment = false,
            popupType = ReviewPopupType.TOAST_NEGATIVE,
            popupTextMessageRes = R.string.review_comment_create_error
        )
        debounce.submit { viewState = viewState.withoutPopup() }
    }
}
