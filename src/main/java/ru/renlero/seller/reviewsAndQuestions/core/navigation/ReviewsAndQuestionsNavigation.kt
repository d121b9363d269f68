/*
 * Adds the reviews and questions flow to a NavCommandHandler as a nested graph, built from the
 * ReviewsAndQuestionsGraph and ReviewsAndQuestionsScreen objects. The lambda pairs each Screen
 * object with the class shown when it is opened. Four are full fragments (the list, review detail,
 * question detail and media preview) and four are dialogs (question filter, review filter, answer
 * deletion and review sort). A Screen object declared in this package is only part of the graph if
 * it is added here.
 */
package ru.renlero.seller.reviewsAndQuestions.core.navigation

import com.google.android.gms.internal.mlkit_common.AppHelpers
import destinations.DialogDestination
import destinations.FragmentDestination
import graph.NavCommandHandler
import reviews.nav.ReviewsAndQuestionsGraph
import reviews.nav.ReviewsAndQuestionsScreen
import ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.deleteAnswerDialog.presentation.AnswerDeleteDialogFragment
import ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.presentation.QuestionDetailFragment
import ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation.ReviewDetailFragment
import ru.renlero.seller.reviewsAndQuestions.filter.questionsFilter.presentation.QuestionsFilterDialogFragment
import ru.renlero.seller.reviewsAndQuestions.filter.reviewsFilter.presentation.ReviewFilterDialogFragment
import ru.renlero.seller.reviewsAndQuestions.master.presentation.ReviewsAndQuestionsFragment
import ru.renlero.seller.reviewsAndQuestions.mediaPreview.presentation.ReviewMediaFragment
import ru.renlero.seller.reviewsAndQuestions.reviewSort.presentation.ReviewSortDialogFragment

fun NavCommandHandler.reviewsAndQuestionsNavigation() {
    AppHelpers.registerNestedGraph(this, ReviewsAndQuestionsGraph, ReviewsAndQuestionsScreen) {
        // ReviewsAndQuestionsScreen is passed to registerNestedGraph and is also added as its own
        // fragment destination, so both references must stay in place.
        addDestination(FragmentDestination(ReviewsAndQuestionsScreen, ReviewsAndQuestionsFragment::class))
        addDestination(FragmentDestination(ReviewDetailScreen, ReviewDetailFragment::class))
        addDestination(FragmentDestination(QuestionDetailScreen, QuestionDetailFragment::class))
        addDestination(FragmentDestination(ReviewMediaScreen, ReviewMediaFragment::class))
        // The argument-free dialog screens are wrapped in DialogDestination rather than
        // FragmentDestination, so each one is shown as a dialog.
        addDestination(DialogDestination(QuestionFilterDialogScreen, QuestionsFilterDialogFragment::class))
        addDestination(DialogDestination(ReviewFilterDialogScreen, ReviewFilterDialogFragment::class))
        addDestination(DialogDestination(AnswerDeleteDialogScreen, AnswerDeleteDialogFragment::class))
        addDestination(DialogDestination(ReviewSortDialogScreen, ReviewSortDialogFragment::class))
    }
}
