/*
 * Previews the owner case: the author gets a PartnerVO with isOwner = true, so AnswerCard shows
 * the seller avatar type, the primary background, the confirm icon and the delete button. The name
 * and avatar come from the partner rather than the user. Taps go to an empty lambda, so the delete
 * button does nothing here.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import qa.model.AnswerAuthorVO
import qa.model.AnswerItem
import answers.PartnerVO
import qa.model.UsefulnessVO
import ru.renlero.uikit.theme.OzonTheme

@Preview(showBackground = true)
@Composable
private fun SellerAnswerCardPreview() {
    OzonTheme {
        AnswerCard(
            item = AnswerItem(
                "",
                "1234",
                AnswerAuthorVO(
                    "You", "123", "123",
                    PartnerVO(avatarUri = "213123", name = "test", isOwner = true), null,
                ),
                "Текст ответа",
                "test",
                UsefulnessVO(
                    0, 1, false, false,
                ),
            ),
        ) {}
    }
}
