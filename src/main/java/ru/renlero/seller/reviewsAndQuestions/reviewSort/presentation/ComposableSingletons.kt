/*
 * Renders the review sort screen with default state, ignoring selections.
 */
package ru.renlero.seller.reviewsAndQuestions.reviewSort.presentation

import androidx.compose.runtime.Composable

val screenLambda: @Composable () -> Unit = {
    ReviewSortScreen(ReviewSortViewState()) {
      // no-op
    }
  }
