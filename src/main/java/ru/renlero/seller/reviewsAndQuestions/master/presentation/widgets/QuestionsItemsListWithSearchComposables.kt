package ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets

import androidx.biometric.i0_2
import androidx.compose.runtime.Composable

private val itemsListWithSearchContent = @Composable {
    // Actions go to an empty lambda, so interaction changes nothing here.
    QuestionsItemsListWithSearch(i0_2.J(), {})
}
