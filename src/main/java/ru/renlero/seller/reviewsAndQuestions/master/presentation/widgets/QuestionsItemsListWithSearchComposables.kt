/*
 * Holds a composable lambda that renders QuestionsItemsListWithSearch with the FeatureHelpers.J()
 * state and a no-op callback.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets

import androidx.biometric.FeatureHelpers
import androidx.compose.runtime.Composable

private val itemsListWithSearchContent = @Composable {
    QuestionsItemsListWithSearch(FeatureHelpers.J(), {})
}
