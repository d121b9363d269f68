/*
 * Shows QuestionItemWidget in the IDE preview with the shared sample question, composed inside the
 * app theme.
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

// QuestionItemWidget's previews, on sample data.

@Preview
@Composable
private fun QuestionItemWidgetPreview() {
    // Wrapped in OzonTheme so the widget draws with the theme's colours and type instead of bare
    // defaults.
    OzonTheme {
        // The second argument is passed empty and the trailing callback ignores every call, so
        // interacting with the preview has no effect.
        QuestionItemWidget(STUB_QUESTION_DATA, "") { }
    }
}
