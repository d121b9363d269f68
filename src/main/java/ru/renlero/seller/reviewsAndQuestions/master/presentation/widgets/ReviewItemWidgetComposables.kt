/*
 * Renders ReviewItemWidget with the FeatureHelpers.K() value, an empty string argument and an
 * empty trailing lambda.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets

import androidx.biometric.FeatureHelpers
import androidx.compose.runtime.Composable

private val itemContent = @Composable {
    ReviewItemWidget(
        FeatureHelpers.K(),
        ""
    ) {}
}
