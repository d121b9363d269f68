/*
 * Draws one question as a full-width card in a list: an optional status chip, then the product
 * header, the question text and a footer with the creation date and counters, stacked top to
 * bottom. The search string is only passed on to the product header. Tapping anywhere on the card
 * sends a QuestionItemClick with the item's uuid and status through onAction. Layout and clicks
 * are handled by the parent only through that callback.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets.questions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.domain.model.QuestionItem
import ru.renlero.seller.reviewsAndQuestions.common.presentation.model.QuestionStatusVO
import ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation.widgets.ReviewsAndQuestionsText
import ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation.widgets.TextEllipsisMode
import ru.renlero.seller.reviewsAndQuestions.master.presentation.ReviewsAction
import ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets.common.ProductInfoHeader
import ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets.common.ReviewsAndQuestionsFooter
import ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets.common.StatisticsCounterItem
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.ButtonSizeStyle
import ru.renlero.uikit.widgets.ChipWithText
import ru.renlero.uikit.widgets.columnSpacerDp

@Composable
internal fun QuestionItemWidget(
    item: QuestionItem,
    search: String,
    onAction: (ReviewsAction) -> Unit,
) {
    // The modifier order matters: background and clickable come before padding, so the tint and
    // the tap area cover the padded edge too. Padding has no end side, so the text and footer add
    // their own 16dp end padding.
    Column(
        modifier = Modifier
            .background(OzonTheme.colors.ozBgSecondary, RectangleShape)
            .fillMaxWidth()
            .clickable { onAction(ReviewsAction.QuestionItemClick(item.uuid, item.status)) }
            .padding(start = 16.dp, top = 16.dp, bottom = 16.dp)
    ) {
        // The chip appears only when the status is neither ALL nor UNKNOWN. The spacer below is
        // drawn either way, so a 16dp top gap remains without a chip.
        if (item.status != QuestionStatusVO.ALL && item.status != QuestionStatusVO.UNKNOWN) {
            ChipWithText(
                text = item.status.statusName.asString(),
                textColor = OzonTheme.colors.ozTextPrimaryNegative,
                background = item.status.color.resolve(),
                size = ButtonSizeStyle.SmallStyle
            )
        }
        columnSpacerDp(16f)
        ProductInfoHeader(
            name = item.product.itemTitle,
            offerId = item.product.itemArticle,
            imageUrl = item.product.itemUrl,
            search = search,
        )
        columnSpacerDp(16f)
        ReviewsAndQuestionsText(
            titleResId = R.string.reviews_and_questions_question,
            text = item.text,
            modifier = Modifier.padding(end = 16.dp),
            mode = TextEllipsisMode.QUESTIONS_LIST,
        )
        // The trailing lambda fills the footer's counter slot.
        ReviewsAndQuestionsFooter(
            modifier = Modifier.padding(
                top = 16.dp,
                end = 16.dp
            ),
            createdAtDate = item.createdAt.asString()
        ) {
            // Answers are shown first, then likes.
            StatisticsCounterItem(iconRes = R.drawable.ic_m_dialog, count = item.answersCount)
            StatisticsCounterItem(iconRes = R.drawable.ic_m_like, count = item.likesCount)
        }
    }
}
