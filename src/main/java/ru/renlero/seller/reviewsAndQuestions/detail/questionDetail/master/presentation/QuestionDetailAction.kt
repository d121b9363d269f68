/*
 * Names every input of the question detail screen as one closed set, so a when over it can cover
 * every case.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.presentation

import ru.renlero.seller.reviewsAndQuestions.core.navigation.QuestionDetailScreen
import ru.renlero.seller_app.core.android.api.navigation.fragment.NavArgs

/**
 * What the question detail screen sends to [QuestionDetailViewModel]: the fragment's arguments,
 * the back press, and the taps and edits of the screen's widgets.
 */
sealed class QuestionDetailAction {
    /**
     * Internal, so only this module can build it; it carries the screen's navigation arguments.
     */
    internal class ArgumentsReceived(val args: NavArgs<QuestionDetailScreen>) : QuestionDetailAction()
    /**
     * The actions that carry data are plain classes, so two of them with equal fields are not
     * equal to each other.
     */
    class ProductClicked(val url: String) : QuestionDetailAction()
    class LoadNextPage(val index: Int) : QuestionDetailAction()
    class DeleteAnswerClicked(val answerId: Int) : QuestionDetailAction()
    /**
     * Carries no answer id of its own, unlike DeleteAnswerClicked.
     */
    object DeleteAnswerConfirmed : QuestionDetailAction()
    object BackClicked : QuestionDetailAction()
    object RetryLoad : QuestionDetailAction()
    object ShareClicked : QuestionDetailAction()
    object RulesClicked : QuestionDetailAction()
    object SkuCopyClicked : QuestionDetailAction()
    object ArticleCopyClicked : QuestionDetailAction()
    object PaginationRetry : QuestionDetailAction()
    object RefreshRequested : QuestionDetailAction()
    class AnswerTextChanged(val text: String) : QuestionDetailAction()
    object AnswerFieldTapped : QuestionDetailAction()
}
