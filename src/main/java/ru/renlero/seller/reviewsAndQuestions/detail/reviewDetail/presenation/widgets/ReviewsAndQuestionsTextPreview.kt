/*
 * Previews ReviewsAndQuestionsText with a title from a string resource and a long two-sentence
 * body.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.seller_app.R

@Preview(showBackground = true)
@Composable
private fun ReviewsAndQuestionsTextPreview() {
    ReviewsAndQuestionsText(
        titleResId = R.string.reviews_positive_text_on_details,
        text = "Пользуюсь этим продуктом больше десяти лет. В последние год-два резко упало качество. " +
            "Картриджа стало едва хватать на полторы недели при неизменном расходе и качестве воды.",
    )
}
