/*
 * Previews AnswerCard inside the app theme for an author with no PartnerVO, so the card takes the
 * plain-user path: user avatar type, secondary background, no confirm icon and no delete button.
 * The trailing empty lambda drops every action.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import qa.model.AnswerAuthorVO
import qa.model.AnswerItem
import qa.model.UsefulnessVO
import ru.renlero.uikit.theme.OzonTheme

@Preview(showBackground = true)
@Composable
private fun AnswerCardPreview() {
    OzonTheme {
        AnswerCard(
            item = AnswerItem(
                "",
                "123",
                AnswerAuthorVO("12312", "123", "123", null, null),
                "Текст ответа",
                "test",
                UsefulnessVO(
                    0, 1, false, false,
                ),
            ),
        ) {}
    }
}
