/*
 * Holds a composable lambda that shows ReviewsAndQuestionsScreen with two empty lists and a
 * pagination callback that does nothing.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation

import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.persistentListOf

internal val screenLambda: @Composable () -> Unit = {
    ReviewsAndQuestionsScreen(state = ReviewsAndQuestionsViewState(listOf<ReviewItemUi>(),
        persistentListOf()), paginationDelegate = {

        })
}
