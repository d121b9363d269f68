/*
 * Declares a design-time Compose preview that renders inside the app's shared theme wrapper.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
internal fun AnswerToCommentWidgetPreview() {
    OzonTheme {
    }
}
