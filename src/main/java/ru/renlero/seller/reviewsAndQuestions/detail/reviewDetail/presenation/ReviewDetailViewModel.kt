/*
 * Drives the review detail screen: markScreenReady loads one review and its comments by the uuid
 * taken from navigation arguments, and handleAction turns each user action into state changes,
 * routing or analytics. Loads run through launchIoCoroutineWithContext with exception handlers
 * that write error flags back into the view state, so each load sets its loading flags first and
 * clears them on success or in its handler. Opening a NOT_VIEWED review marks it VIEWED. A
 * successful answer reloads the comments and marks the review PROCESSED unless it already is. The
 * reviewRead and answerSent flags set by these status changes decide which result ScreenOpened
 * hands back to the router.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation

import analytics.Analytics
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import androidx.compose.runtime.mutableStateListOf
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import navigation.ScreenBuilder
import app.review3.ReviewDetailItem
import app.reviews.state.SelectedReviewState
import app.review2.ReviewEndpoints
import ru.renlero.seller.localization.api.domain.model.AppUrls
import ru.renlero.seller.reviewsAndQuestions.core.navigation.ReviewDetailScreen
import ru.renlero.seller.reviewsAndQuestions.core.navigation.ReviewMediaScreen
import ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.domain.usecase.GetReviewCommentItemsUseCase
import ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.domain.usecase.GetReviewDetailsUseCase
import ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.domain.usecase.ReviewRepositoryHolder
import ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation.model.ReviewItemStatus
import ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation.sideEffect.ReviewDetailSideEffect
import ru.renlero.seller.reviewsAndQuestions.master.domain.usecases.ReviewsRepositoryHolder
import ru.renlero.seller_app.core.LateInitProperty
import ru.renlero.seller_app.core.android.api.navigation.fragment.NavArgs
import ru.renlero.seller_app.core.android.api.totalTime.TotalTimeStarter
import ru.renlero.seller_app.core.api.analytics.AnalyticsEvent
import ru.renlero.seller_app.core.api.analytics.CustomParams
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.core.utils.NetworkException
import ru.renlero.seller_app.core.utils.launchIoCoroutineWithContext
import ru.renlero.seller_app.core.utils.logAndUnwrapException
import screens.OzonWebViewScreen
import app.core.time.UiText
import app.webview.OzonWebViewData
import app.webview.SetWebViewDataUseCase

/**
 * The two repository holders are used only through their repository fields, one for status changes
 * and one for posting answers. The initial state has isLoading true, so the loading view shows
 * before markScreenReady starts any request.
 */
class ReviewDetailViewModel(
    private val getReviewDetailsUseCase: GetReviewDetailsUseCase,
    private val getReviewCommentsUseCase: GetReviewCommentItemsUseCase,
    private val reviewDetailInMemoryStorage: SelectedReviewState,
    private val changeReviewStatusUseCase: ReviewsRepositoryHolder,
    private val createReviewCommentUseCase: ReviewRepositoryHolder,
    private val screenRouter: ScreenRouter,
    private val appRouter: ExternalRouter,
    private val setOzonWebViewDataUseCase: SetWebViewDataUseCase,
) : FlowViewModel<ReviewDetailViewState, ReviewDetailAction>(
    initialState = ReviewDetailViewState(isLoading = true)
) {
    /**
     * Starts total-time tracking, then requests the detail load and the comment load for the same
     * uuid. Both read the navigation arguments, so OnArgumentsTaken has to be handled before this
     * runs.
     */
    override fun markScreenReady() {
        super.markScreenReady()
        TotalTimeStarter.startTracking(ReviewEndpoints,this)
        val reviewUuid = getReviewUuid()
        getReviewDetails(reviewUuid, isRefresh = false)
        getReviewComments(reviewUuid, false)
    }

    /**
     * The comment state is replaced with a new ReviewCommentViewState, so nothing from the old
     * one, such as a selected comment, carries over. With withDisplayNewComment false, the draft
     * and the send flag are left untouched.
     */
    fun getReviewComments(reviewUuid: String, withDisplayNewComment : Boolean) {
        setViewState { it.copy(commentState = ReviewCommentViewState(isLoading = true)) }

        launchIoCoroutineWithContext(ReviewCommentsErrorHandler(screenName, this@ReviewDetailViewModel, withDisplayNewComment)) {
            val comments = getReviewCommentsUseCase.execute(reviewUuid)
            setViewState { it.copy(commentState = ReviewCommentViewState(comments = comments)) }

            if (withDisplayNewComment) {
                // The delay happens only on the new-comment path. The sideEffects list is replaced
                // with a one-element list, not appended to.
                delay(300L)

                setViewState { it.copy(
                    answer = "",
                    isAnswerSending = false,
                    sideEffects = mutableStateListOf(ReviewDetailSideEffect.CommentCreateSuccess)
                ) }
            }
        }
    }

    /**
     * isRefresh picks the indicator. true gives isLoading false and isRefreshing true, as
     * CancelClick uses; false gives isLoading true and isRefreshing false, as the first load and
     * ReloadClick use. Both clear earlier error flags, and both indicators end false on success or
     * in ReviewDetailsErrorHandler.
     */
    fun getReviewDetails(reviewUuid: String, isRefresh: Boolean) {
        setViewState { it.copy(
            isLoading = !isRefresh,
            isError = false,
            isNoInternetError = false,
            isRefreshing = isRefresh
        ) }

        launchIoCoroutineWithContext(ReviewDetailsErrorHandler(screenName, this@ReviewDetailViewModel)) {
            val reviewDetail = getReviewDetailsUseCase.execute(reviewUuid)
            // Kept outside the view state for MediaClick, which copies it into the shared
            // SelectedReviewState.
            currentReview = reviewDetail

            setViewState { it.copy(
                isLoading = false,
                isError = false,
                isNoInternetError = false,
                isRefreshing = false,
                details = reviewDetail
            ) }

            // Only a NOT_VIEWED review is marked VIEWED. reviewRead is set inside the completion
            // callback, so if the status call throws it stays false.
            if (reviewDetail.status == ReviewItemStatus.NOT_VIEWED) {
                changeReviewStatus(
                    reviewUuid = reviewUuid,
                    status = ReviewItemStatus.VIEWED,
                ) {
                    reviewRead = true
                }
            }
        }
    }

    /**
     * Sends the status enum's name as the text argument of sendReviewReply on the reviews
     * repository. Every status logs the review_detail_read click, and only VIEWED also logs the
     * review read event. onComplete runs last, and only when nothing before it threw.
     */
    private fun changeReviewStatus(
        reviewUuid: String,
        status: ReviewItemStatus,
        onComplete: (() -> Unit)?
    ) {
        launchIoCoroutineWithContext(ReviewDetailExceptionHandler(screenName, status, reviewUuid)) {
            changeReviewStatusUseCase.repository.sendReviewReply(
                reviewId = reviewUuid,
                text = status.name
            )
            AppUtils.logButtonClick(Analytics, "review_detail_read")
            if (status == ReviewItemStatus.VIEWED) {
                AppUtils.logReviewRead(Analytics, reviewUuid)
            }
            onComplete?.invoke()
        }
    }

    private fun handleAnswerChange(answer: String) {
        setViewState { it.copy(answer = answer) }
    }

    /**
     * isAnswerSending is set before the launch. onAnswerSendFailed resets it on failure, and the
     * comment reload resets it on success. With no loaded details the coroutine throws before any
     * request is made.
     */
    private fun onSubmitAnswer(answer: String) {
        setViewState { it.copy(isAnswerSending = true) }
        launchIoCoroutineWithContext(ReviewDetailErrorHandler(screenName, this@ReviewDetailViewModel)) {
            val review = viewState.details
                ?: throw IllegalArgumentException("ReviewDetail is null")

            // The selected comment's id goes out as reviewId; with no comment selected, 0L is
            // sent. The review uuid travels as key and the answer text as flag.
            val responseId = viewState.commentState?.selectedComment?.id ?: 0L
            val isSuccess = createReviewCommentUseCase.reviewsRepository.updateReviewFlag(
                reviewId = responseId,
                key = review.uuid,
                flag = answer
            )
            if (isSuccess) {
                AppUtils.logButtonClick(Analytics, "review_send")
                viewState.details?.let {
                    Analytics.instance.logEvent(
                        AnalyticsEvent.ActionEvent.ActionSuccess(
                            "review_send_result",
                            CustomParams.Review(
                                it.uuid,
                                null,
                                objectType = CustomParams.Review.ObjectType.REVIEW_ANSWER
                            )
                        )
                    )
                }
                // Passing true makes the comment reload clear the draft and reset isAnswerSending
                // after the comments arrive and 300 ms pass, or at once if the reload fails. Until
                // then the send state stays true.
                getReviewComments(getReviewUuid(), true)
                // For a review that is already PROCESSED no status call is made and answerSent is
                // not set here. Otherwise answerSent turns true only after the status call
                // completes.
                if (review.status != ReviewItemStatus.PROCESSED) {
                    changeReviewStatus(review.uuid, ReviewItemStatus.PROCESSED) {
                        answerSent = true
                    }
                }
            } else {
                onAnswerSendFailed()
            }
        }
    }

    /**
     * Internal rather than private, so it can be called from outside this class within the module.
     * The failure event is logged only when details are loaded. The send state and the
     * AnswerSendError side effect are set in every case.
     */
    internal fun onAnswerSendFailed() {
        viewState.details?.let {
            Analytics.instance.logEvent(
                AnalyticsEvent.ActionEvent.ActionFailure(
                    name = "review_send_result",
                    customParams = CustomParams.Review(
                        it.uuid,
                        objectType = CustomParams.Review.ObjectType.REVIEW_ANSWER
                    )
                )
            )
        }
        setViewState { it.copy(
            isAnswerSending = false,
            sideEffects = mutableStateListOf(ReviewDetailSideEffect.AnswerSendError)
        ) }
    }

    /**
     * Reads the required uuid argument, which depends on arguments having been assigned by
     * OnArgumentsTaken.
     */
    fun getReviewUuid(): String {
        return arguments.getRequiredArg(ReviewDetailScreen.uuidArgument)
    }

    override fun handleAction(action: ReviewDetailAction) {
        when (action) {
            is ReviewDetailAction.AnswerChange -> handleAnswerChange(answer = action.answer)
            is ReviewDetailAction.OnArgumentsTaken -> arguments = action.args
            is ReviewDetailAction.AnswerCommentClick -> setViewState { it.withComment(action.comment) }
            is ReviewDetailAction.ScreenOpened -> {
                // answerSent is checked before reviewRead. A review that was first read and then
                // answered returns the processed key, not the read key. With neither flag set, the
                // screen closes without a result.
                when {
                    answerSent -> {
                        screenRouter.setResult(
                            result = getReviewUuid(),
                            key = "review_processed_success_key"
                        )
                    }
                    reviewRead -> {
                        screenRouter.setResult(getReviewUuid(), "review_read_success_key")
                    }
                    else -> screenRouter.close()
                }
            }
            is ReviewDetailAction.BackClick -> {
                // BackClick opens the publication rules link through the external router.
                appRouter.openLink(AppUrls.QUESTIONS_REVIEWS_PUBLICATION_RULES)
            }
            is ReviewDetailAction.RetryClick -> {
                // RetryClick only clears the selected comment through withComment(null); it starts
                // no reload.
                setViewState { it.withComment(null) }
            }
            is ReviewDetailAction.MediaClick -> {
                // The shared storage is written even when currentReview is null. Navigation
                // happens only when a review is loaded, and the media screen gets the clicked
                // media url as its argument.
                reviewDetailInMemoryStorage.selected = currentReview
                currentReview?.let {
                    val mediaScreen = ScreenBuilder(ReviewMediaScreen)
                    mediaScreen.putArg(ReviewMediaScreen.selectedMediaUrlArgument, action.media.url)
                    mediaScreen.build()
                    screenRouter.navigateTo(
                        screen = mediaScreen
                    )
                }
            }
            is ReviewDetailAction.CancelClick -> {
                // CancelClick reloads the details with the refresh indicator, while ReloadClick
                // below uses the full loading state. Both also reload comments without the
                // new-comment flow.
                getReviewDetails(getReviewUuid(), isRefresh = true)
                getReviewComments(getReviewUuid(), false)
            }
            is ReviewDetailAction.ReloadClick -> {
                getReviewDetails(getReviewUuid(), isRefresh = false)
                getReviewComments(getReviewUuid(), false)
            }
            is ReviewDetailAction.DismissClick -> getReviewComments(getReviewUuid(), false)
            is ReviewDetailAction.SubmitAnswer -> onSubmitAnswer(action.answer)
            is ReviewDetailAction.SubmitClick -> {
                // When details or reviewUrl are missing nothing happens, not even the share log.
                // Otherwise the link opens with utm_campaign set to reviews_sc_link.
                viewState.details?.reviewUrl?.let { reviewLink ->
                    AppUtils.logButtonClick(Analytics, "review_share")
                    appRouter.openUrlWithParams(
                        url = reviewLink,
                        queryParameters = mapOf("utm_campaign" to "reviews_sc_link")
                    )
                }
            }
            is ReviewDetailAction.TitleClick -> {
                action.deepLink?.let {
                    AppUtils.logButtonClick(Analytics, "review_product_open")
                    val ozonWebViewData = OzonWebViewData(
                        analyticsScreenName = "review_detail_product_webview",
                        url = it,
                        screenTitle = action.title?.let { UiText.PlainText(it) } ?: UiText.PlainText(it)
                    )
                    setOzonWebViewDataUseCase.set(ozonWebViewData)
                    screenRouter.navigateTo(
                        screen = OzonWebViewScreen.show()
                    )
                }
            }
            is ReviewDetailAction.SkuArticleProductClick -> {
                // The log name and the side effect come from the same enum value, so SKU gives
                // review_sku_copy and SkuCopied, and ARTICLE gives review_article_copy and
                // ArticleCopied.
                when (action.selectNumberProduct) {
                    SelectNumberProduct.SKU -> AppUtils.logButtonClick(Analytics, "review_sku_copy")
                    SelectNumberProduct.ARTICLE -> AppUtils.logButtonClick(Analytics, "review_article_copy")
                }
                setViewState { it.copy(
                    sideEffects = mutableStateListOf(
                        when (action.selectNumberProduct) {
                            SelectNumberProduct.SKU -> ReviewDetailSideEffect.SkuCopied
                            SelectNumberProduct.ARTICLE -> ReviewDetailSideEffect.ArticleCopied
                        }
                    )
                ) }
            }
        }
    }

    /**
     * Set only by the status-change callbacks and read by ScreenOpened to pick the result key.
     */
    private var reviewRead = false
    private var answerSent = false
    /**
     * Last successfully loaded review, written in getReviewDetails.
     */
    private var currentReview: ReviewDetailItem? = null

    override val screenName = "review_detail"
    /**
     * Assigned only by OnArgumentsTaken. getReviewUuid reads it, so every load and result path
     * depends on that action arriving first.
     */
    private var arguments: NavArgs<ReviewDetailScreen> by LateInitProperty(
        errorMessage = "Аргументы не переданы"
    )

    /**
     * Handles failures of the detail load. isNoInternetError is true only when the unwrapped
     * exception is a NetworkException, and both loading indicators are cleared so the error state
     * replaces them.
     */
    private class ReviewDetailsErrorHandler(
        private val logTag: String,
        private val viewModel: ReviewDetailViewModel,
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            val e = logAndUnwrapException(logTag, exception)
            viewModel.setViewState { it.copy(
                isNoInternetError = e is NetworkException,
                isError = true,
                isRefreshing = false,
                isLoading = false,
            ) }
        }
    }

    /**
     * Handles comment load failures by replacing the comment state with an error one. Example for
     * isAnswerSending: true with withDisplayNewComment true gives true and false, which is false.
     * With withDisplayNewComment false the earlier value stays, so a true remains true.
     */
    private class ReviewCommentsErrorHandler(
        private val logTag: String,
        private val viewModel: ReviewDetailViewModel,
        private val withDisplayNewComment: Boolean,
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            logAndUnwrapException(logTag, exception)
            viewModel.setViewState { it.copy(
                commentState = ReviewCommentViewState(
                    isError = true
                ),
                // A reload after an accepted answer ends the sending, as a successful one does.
                answer = if (withDisplayNewComment) "" else it.answer,
                isAnswerSending = it.isAnswerSending && !withDisplayNewComment,
            ) }
        }
    }
}
