/*
 * Provides a private composable preview scoped to the app theme.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets

import androidx.compose.runtime.Composable

import ru.renlero.uikit.theme.OzonTheme

@Composable
private fun QuestionItemWidgetPreview() {
    OzonTheme {
    }
}
