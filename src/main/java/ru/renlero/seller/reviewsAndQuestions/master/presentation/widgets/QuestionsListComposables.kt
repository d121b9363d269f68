package ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets

import androidx.biometric.i0_2
import androidx.compose.runtime.Composable

private val firstLambda = @Composable {
    QuestionsList(i0_2.J(), {})
}

/**
 * Only isInitLoading differs from firstLambda's state.
 */
private val secondLambda = @Composable {
    QuestionsList(
        i0_2.J().copy(isInitLoading = true),
        {}
    )
}

/**
 * Only isEmptyList differs from firstLambda's state.
 */
private val thirdLambda = @Composable {
    QuestionsList(
        i0_2.J().copy(isEmptyList = true),
        {}
    )
}
