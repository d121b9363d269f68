/*
 * Renders one question as a tappable card in the questions list. The card stacks an optional
 * status chip, a product header, truncated question text, and a footer with the date and the
 * comment and like counts. Tapping anywhere on the card sends OpenQuestion with the item's id and
 * status through onAction. The search string is only forwarded to the product header.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

import questions.QuestionItemVO

import ru.renlero.seller.reviewsAndQuestions.common.presentation.model.QuestionStatusVO
import ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation.widgets.ReviewsAndQuestionsText
import ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation.widgets.TextEllipsisMode
import ru.renlero.seller.reviewsAndQuestions.master.presentation.QuestionsAction
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.Chip
import ru.renlero.uikit.widgets.ChipStyle
import ru.renlero.uikit.widgets.VerticalSpacer

@Composable
fun QuestionItemWidget(item: QuestionItemVO, search: String, onAction: (QuestionsAction) -> Unit) {
    // clickable comes before padding, so the padded area also responds to taps. There is no end
    // padding here because the question text and footer each add their own 16 dp end inset.
    Column(
        modifier = Modifier
            .background(OzonTheme.colors.ozBgSecondary, RectangleShape)
            .fillMaxWidth()
            .clickable { onAction(QuestionsAction.OpenQuestion(item.id, item.status)) }
            .padding(start = 16.dp, top = 16.dp, bottom = 16.dp)
    ) {
        val status = item.status
        // The status chip is shown only for concrete statuses
        if (status != QuestionStatusVO.ALL && status != QuestionStatusVO.UNKNOWN) {
            // The chip background follows the status, while its text color stays the theme's
            // negative primary text color for every status.
            Chip(
                style = ChipStyle.Status,
                text = status.title.asString(),
                backgroundColor = status.color.asColor(),
                textColor = OzonTheme.colors.ozTextPrimaryNegative,
            )
        }
        VerticalSpacer(16.dp)
        ProductInfoHeader(item.product.image, item.product.name, item.product.brand, search)
        VerticalSpacer(16.dp)
        ReviewsAndQuestionsText(
            R.string.reviews_and_questions_question,
            item.text,
            Modifier.padding(end = 16.dp),
            TextEllipsisMode.QUESTIONS_LIST,
        )
        // The footer's trailing slot shows the comment count first, then the like count, each
        // beside its own icon.
        ReviewsAndQuestionsFooter(Modifier.padding(top = 16.dp, end = 16.dp), item.date.asString()) {
            StatisticsCounterItem(R.drawable.ic_m_dialog, item.commentsCount)
            StatisticsCounterItem(R.drawable.ic_m_like, item.likesCount)
        }
    }
}
