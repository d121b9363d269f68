/*
 * Previews the answers skeleton in the app theme. With its default arguments no rows are drawn,
 * only the padded column.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme

@Preview(showBackground = true, backgroundColor = 0xFFEDF1F7)
@Composable
private fun AnswersShimmerPreview() {
    OzonTheme {
        AnswersShimmer()
    }
}
