/*
 * Declares a private design-time preview that only opens the app theme wrapper.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets.questions

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
private fun QuestionsFiltersFieldPreview() {
    OzonTheme {
    }
}
