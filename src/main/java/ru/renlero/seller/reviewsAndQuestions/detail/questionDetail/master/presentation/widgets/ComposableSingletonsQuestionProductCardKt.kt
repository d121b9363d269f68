/*
 * Holds one composable lambda rendering QuestionProductCard over a sample state with an empty
 * lambda.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.presentation.widgets

import androidx.compose.runtime.Composable
import app.util.ViewUtils

val `productCardLambda` = @Composable {
    QuestionProductCard(ViewUtils.createSampleState(), {})
}
