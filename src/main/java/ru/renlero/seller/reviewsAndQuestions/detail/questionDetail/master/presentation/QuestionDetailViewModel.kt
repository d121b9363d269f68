/*
 * Drives a seller's question detail screen: it loads the question and a paged list of answers,
 * sends and deletes seller answers, marks new questions as seen and reports a result when the user
 * leaves. UI events come in through handleAction and update an immutable view state through
 * setViewState. Network work runs in IO coroutines whose exception handlers turn failures into
 * error flags, or into a pagination error row. Three private fields hold state between calls: the
 * answer chosen for deletion, whether the question was read and whether it was answered.
 * Navigation arguments must be received before any load, because every request reads the question
 * id from them.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.presentation

import analytics.Analytics
import analytics.logButtonClick
import analytics.logQuestionSeen
import androidx.lifecycle.viewModelScope
import sideeffect.SideEffect
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import androidx.compose.runtime.mutableStateListOf
import kotlinx.coroutines.CoroutineExceptionHandler
import pagination.PaginationReducer
import qa.model.AnswerItem
import app.reviews.MarkQuestionAsSeenUseCase
import ru.renlero.seller.localization.api.domain.model.AppUrls
import ru.renlero.seller.reviewsAndQuestions.common.presentation.model.QuestionStatusVO
import ru.renlero.seller.reviewsAndQuestions.core.navigation.AnswerDeleteDialogScreen
import ru.renlero.seller.reviewsAndQuestions.core.navigation.QuestionDetailScreen
import ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.domain.usecases.GetQuestionAnswersUseCase
import ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.domain.usecases.GetQuestionDetailInfoUseCase
import ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.domain.usecases.QuestionsRepositoryHolder
import ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.domain.usecases.SendAnswerUseCase
import ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.model.request.DeleteAnswerRequest
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.LateInitProperty
import ru.renlero.seller_app.core.android.api.navigation.fragment.NavArgs
import ru.renlero.seller_app.core.api.analytics.AnalyticsEvent
import ru.renlero.seller_app.core.api.analytics.CustomParams
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.core.utils.NetworkException
import ru.renlero.seller_app.core.utils.ThrottleFirstDelegate
import ru.renlero.seller_app.core.utils.launchIoCoroutineWithContext
import ru.renlero.seller_app.core.utils.logAndUnwrapException
import screens.ScreenBuilder
import app.core.time.UiText

internal class QuestionDetailViewModel(
    private val screenRouter: ScreenRouter,
    private val appRouter: ExternalRouter,
    private val paginator: PaginationReducer<AnswerItem>,
    private val getQuestionDetailInfoUseCase: GetQuestionDetailInfoUseCase,
    private val getQuestionAnswersUseCase: GetQuestionAnswersUseCase,
    private val deleteSellerAnswerUseCase: QuestionsRepositoryHolder,
    private val sendAnswerUseCase: SendAnswerUseCase,
    private val markQuestionAsSeenUseCase: MarkQuestionAsSeenUseCase
) : FlowViewModel<QuestionDetailViewState, QuestionDetailAction>(
    initialState = QuestionDetailViewState()
) {

    /**
     * The arguments are assigned only by the ArgumentsReceived action, so getQuestionId and
     * readStatusArgument depend on that action having arrived first.
     */
    private val argsDelegate = LateInitProperty<NavArgs<QuestionDetailScreen>>("Аргументы не переданы")
    private var arguments by argsDelegate
    /**
     * Set when the delete dialog opens and read by both confirmation paths; nothing clears it, so
     * a later confirmation reuses the last chosen id.
     */
    private var pendingDeleteAnswerId: Int? = null
    /**
     * wasRead and wasProcessed only ever change from false to true, and BackClicked uses them to
     * choose which result to report.
     */
    private var wasRead = false
    private var wasProcessed = false

    /**
     * Send taps go through this delegate with a 600 ms delay set in viewModelScope, and this block
     * runs whatever emissions the delegate lets through.
     */
    private val sendAnswerDebounce = ThrottleFirstDelegate<Unit>(scope = viewModelScope, delayMillis = 600) {
        Analytics.logButtonClick("question_send")
        // A one-character answer is not sent; it only raises the minimum-length error, which
        // AnswerTextChanged clears again.
        if (viewState.isSingleCharacterAnswer) {
            setViewState { it.copy(isMinTextSizeError = true) }
        } else {
            // No exception handler is installed here, so send failures are left to the AlertTimer
            // context element.
            launchIoCoroutineWithContext(AlertTimer(SCREEN_TAG, this@QuestionDetailViewModel)) {
                val response = sendAnswerUseCase.execute(
                    questionId = getQuestionId(),
                    answerText = viewState.answerText
                )
                // This replaces the side-effect list instead of adding to it, and it clears the
                // input field after a successful send.
                setViewState { it.copy(
                    sideEffects = mutableStateListOf(SideEffect.SuccessMessage()),
                    answerText = ""
                ) }
                // This is set before the answer list is reloaded, so going back after a send
                // reports "processed" even when the reload fails.
                wasProcessed = true
                loadAnswers(true)
                Analytics.instance.logEvent(
                    AnalyticsEvent.ActionEvent.ActionSuccess(
                        name = "question_send_result",
                        customParams = CustomParams.Review(
                            questionId = response.questionId,
                            questionAnswerId = response.id,
                            objectType = CustomParams.Review.ObjectType.QUESTION_ANSWER
                        )
                    )
                )
            }
        }
    }

    override fun handleAction(action: QuestionDetailAction) {
        when (action) {
            is QuestionDetailAction.ProductClicked -> {
                Analytics.logButtonClick("question_product_open")
                appRouter.openUrl(action.url)
            }
            is QuestionDetailAction.ArgumentsReceived -> arguments = action.args
            is QuestionDetailAction.LoadNextPage -> {
                // The paginator compares the index of the visible item with the current pagination
                // and decides whether another page is due.
                if (paginator.shouldLoadNextPage(viewState.paginationState.pagination, action.index)) {
                    loadAnswers(false)
                }
            }
            is QuestionDetailAction.DeleteAnswerClicked -> {
                Analytics.logButtonClick("question_answer_delete")
                pendingDeleteAnswerId = action.answerId
                val dialogScreen = ScreenBuilder(AnswerDeleteDialogScreen)
                dialogScreen.build()
                screenRouter.navigateTo(dialogScreen)
            }

            is QuestionDetailAction.DeleteAnswerConfirmed -> {
                // Does nothing if no answer was picked through DeleteAnswerClicked first.
                pendingDeleteAnswerId?.let { id ->
                    launchIoCoroutineWithContext(AlertViewContext(SCREEN_TAG, this, id)) {
                        onDeleteAnswerConfirmed(id)
                    }
                }
            }
            QuestionDetailAction.BackClicked -> {
                // The order of the checks matters: an answered question reports "processed" even
                // if it was also marked seen, and only an untouched question sends the plain close
                // signal.
                when {
                    wasProcessed -> screenRouter.setResult(
                        getQuestionId(),
                        "question_processed_success_key"
                    )
                    wasRead -> screenRouter.setResult(
                        getQuestionId(),
                        "question_read_success_key"
                    )
                    else -> screenRouter.emitSignal("question_closed_key")
                }
            }
            QuestionDetailAction.RetryLoad -> {
                loadQuestionDetail()
            }
            QuestionDetailAction.ShareClicked -> {
                Analytics.logButtonClick("question_share")
                // Sharing is skipped silently while the detail is not loaded or has no share URL.
                viewState.item?.shareUrl?.let {
                    appRouter.openUrlWithParams(it, emptyMap())
                }
            }
            QuestionDetailAction.RulesClicked -> {
                Analytics.logButtonClick("question_rules")
                appRouter.openLink(AppUrls.QUESTIONS_REVIEWS_PUBLICATION_RULES)
            }
            QuestionDetailAction.SkuCopyClicked -> Analytics.logButtonClick("question_sku_copy").also {
                setViewState { it.addSideEffect(SideEffect.SkuCopied()) }
            }

            QuestionDetailAction.ArticleCopyClicked -> Analytics.logButtonClick("question_article_copy").also {
                setViewState { it.addSideEffect(SideEffect.ArticleCopied()) }
            }
            QuestionDetailAction.PaginationRetry -> loadAnswers(isReset = false)
            // isRefreshing is set before loadQuestionDetail runs, so that load keeps isLoading
            // false and the pull-to-refresh indicator is shown instead of a full-screen loader.
            QuestionDetailAction.RefreshRequested -> {
                setViewState {
                    it.copy(
                        isLoading = false,
                        isRefreshing = true,
                        isError = false,
                        isInternetError = false
                    )
                }
                loadQuestionDetail()
                loadAnswers(isReset = true)
            }
            is QuestionDetailAction.AnswerTextChanged -> {
                setViewState { it.copy(
                    isMinTextSizeError = false,
                    answerText = action.text,
                ) }
            }
            QuestionDetailAction.AnswerFieldTapped -> sendAnswerDebounce.emit(Unit)
        }
    }

    /**
     * Starts both initial loads and registers the dialog's confirmation signal; the signal path
     * uses the same pendingDeleteAnswerId logic as DeleteAnswerConfirmed.
     */
    override fun markScreenReady() {
        super.markScreenReady()
        loadQuestionDetail()
        loadAnswers(isReset = false)
        screenRouter.onSignal("delete_answer_confirm") {
            pendingDeleteAnswerId?.let { id ->
                launchIoCoroutineWithContext(AlertViewContext(SCREEN_TAG, this@QuestionDetailViewModel, id)) {
                    onDeleteAnswerConfirmed(id)
                }
            }
        }
    }

    override fun screenName() = SCREEN_TAG

    /**
     * With isReset the paginator state is reset and marked as refreshing; otherwise a loading item
     * is added. The request then continues from the lastItemId of whichever pagination state
     * results, and the fetched page is appended to it.
     */
    fun loadAnswers(isReset: Boolean) {
        if (isReset) {
            val resetPagination = paginator.reset(viewState.paginationState.pagination)
            setViewState { it.withPaginationUpdate(resetPagination) }
            setViewState {
                it.withPaginationState(
                    viewState.paginationState.copy(isRefreshing = true, isError = false)
                )
            }
        } else {
            val updatedPagination = paginator.addLoading(viewState.paginationState.pagination)
            setViewState { it.withPaginationUpdate(updatedPagination) }
        }

        // Any failure here, including a failure to parse the arguments, goes to
        // AnswersErrorHandler and never reaches the detail error flags.
        launchIoCoroutineWithContext(AnswersErrorHandler(SCREEN_TAG)) {
            val page = getQuestionAnswersUseCase.execute(
                questionId = getQuestionId(),
                paginationLastId = viewState.paginationState.pagination.lastItemId
            )
            val loadedPagination = paginator.appendItems(
                paginationState = viewState.paginationState.pagination,
                newItems = page.answers,
                hasNextPage = page.hasNext,
                lastItemId = page.lastItemId
            )
            setViewState {
                it.withPaginationState(
                    viewState.paginationState.copy(
                        isRefreshing = false,
                        isError = false,
                        pagination = loadedPagination
                    )
                )
            }
        }
    }

    fun loadQuestionDetail() {
        // isLoading is the inverse of isRefreshing. For example, when a refresh has set
        // isRefreshing to true, isLoading becomes false.
        setViewState { it.copy(isLoading = !it.isRefreshing, isError = false, isInternetError = false) }

        launchIoCoroutineWithContext(DetailErrorHandler(SCREEN_TAG)) {
            val detailInfo = getQuestionDetailInfoUseCase.execute(getQuestionId())
            setViewState { it
                .copy(isLoading = false, isRefreshing = false, isError = false, isInternetError = false)
                .copy(item = detailInfo ?: it.item) }
            // The question is marked as seen only if the status argument is NEW or missing, so
            // questions opened with any other status never set wasRead.
            if (readStatusArgument() == QuestionStatusVO.NEW || readStatusArgument() == null) {
                launchIoCoroutineWithContext(AlertMapperResult(SCREEN_TAG, this@QuestionDetailViewModel)) {
                    markQuestionAsSeenUseCase.markQuestionAsSeen(getQuestionId())
                    wasRead = true
                    // The analytics event uses the item that is in the view state at this moment,
                    // so it is skipped if the detail came back null and no earlier item exists.
                    viewState.item?.let { item ->
                        Analytics.logQuestionSeen(item.id)
                    }
                }
            }
        }
    }

    /**
     * An empty argument maps to null. Any other value must exactly match a QuestionStatusVO
     * constant name, or Enum.valueOf throws IllegalArgumentException.
     */
    private fun readStatusArgument(): QuestionStatusVO? = with(arguments) { QuestionDetailScreen.questionStatusArgument.getArg() }
        .takeIf { it.isNotEmpty() }
        ?.let { QuestionStatusVO.valueOf(it) }

    /**
     * Runs after confirmation in the caller's IO coroutine. It takes the repository and the
     * current company straight from the holder, deletes the answer, shows an info message, logs
     * analytics and finally reloads the answers from the first page.
     */
    private suspend fun onDeleteAnswerConfirmed(answerId: Int) {
        val repository = deleteSellerAnswerUseCase.questionsRepository
        val companyId = repository.userRepository.getCurrentCompany()?.companyId
        // When there is no current company, an empty string is sent as the company id.
        repository.reviewsAndQuestionsApi.deleteAnswer(DeleteAnswerRequest(answerId.toString(), companyId ?: ""))
        setViewState { it.addSideEffect(SideEffect.InfoMessage()) }
        viewState.item?.let { item ->
            Analytics.instance.logEvent(
                AnalyticsEvent.ActionEvent.ActionSuccess(
                    name = "question_answer_delete_result",
                    customParams = CustomParams.Review(
                        questionId = item.id,
                        questionAnswerId = answerId,
                        objectType = CustomParams.Review.ObjectType.QUESTION_ANSWER
                    )
                )
            )
        }
        loadAnswers(isReset = true)
    }

    /**
     * The argument is stored as a string; toInt throws NumberFormatException if it is not a valid
     * integer.
     */
    fun getQuestionId() = with(arguments) { QuestionDetailScreen.questionIdArgument.getRequiredArg() }.toInt()

    private inner class AnswersErrorHandler(private val screenTag: String) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            logAndUnwrapException(screenTag, exception)
            val errorPagination = viewState.paginationState.pagination

            // A failed later page becomes an inline error row at the end of the list. If pageIndex
            // is 1, or if there is no trailing placeholder, the whole answer list is flagged as an
            // error and the refresh state is cleared instead.
            if (paginator.hasTrailingPlaceholder(errorPagination) && errorPagination.pageIndex > 1) {
                val errorMessage = UiText.ResourceText(R.string.question_answer_error_failed_pagination)
                val updatedPagination = paginator.addError(
                    errorPagination,
                    errorMessage
                )
                setViewState { it.withPaginationUpdate(updatedPagination) }
            } else {
                setViewState {
                    it.withPaginationState(
                        viewState.paginationState.copy(isRefreshing = false, isError = true)
                    )
                }
            }
        }
    }

    private inner class DetailErrorHandler(private val screenTag: String) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        /**
         * The failure is unwrapped first and then split by type: a NetworkException sets only
         * isInternetError, and any other failure sets only isError, so at most one of the two
         * flags is true.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            val failure = logAndUnwrapException(screenTag, exception)
            setViewState { it.copy(
                isLoading = false, isRefreshing = false, isError = failure !is NetworkException, isInternetError = failure is NetworkException) }
        }
    }

    private companion object {
        /**
         * The same tag is used as the screen name and as the log tag that every error handler and
         * coroutine context receives.
         */
        const val SCREEN_TAG = "question_detail"
    }
}
