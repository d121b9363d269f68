/*
 * Three composable lambdas render QuestionsList from one base state obtained from
 * FeatureHelpers.J(): unchanged, with isInitLoading set, and with isEmptyList set; each passes a
 * no-op action callback.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets

import androidx.biometric.FeatureHelpers
import androidx.compose.runtime.Composable

private val firstLambda = @Composable {
    QuestionsList(FeatureHelpers.J(), {})
}

private val secondLambda = @Composable {
    QuestionsList(
        FeatureHelpers.J().copy(isInitLoading = true),
        {}
    )
}

private val thirdLambda = @Composable {
    QuestionsList(
        FeatureHelpers.J().copy(isEmptyList = true),
        {}
    )
}
