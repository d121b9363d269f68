/*
 * Builds the content of a two-button bottom sheet: a slide indicator, a bold centered title, a
 * centered hint line, then two stacked buttons. Each button hands its click straight to a lambda
 * from the caller. The composable keeps no state, so the caller owns every text and decides what
 * each click does, including whether the sheet closes. The preview fills it with the delete-answer
 * strings.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.deleteAnswerDialog.presentation.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.products.ProductBottomButton
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.SlideIndicator

/**
 *  ### Контент дефолтного двухкнопочного бота с двумя текстами и кликами на кнопки.
 *
 *  [title] заголовок.
 *  [hint] вторая строка.
 *  [firstButtonText] текст для первой кнопки.
 *  [firstButtonClick] колбэк на нажатие первой кнопки.
 *  [secondButtonText] текст для второй кнопки.
 *  [secondButtonClick] колбэк на нажатие второй кнопки.
 */
@Composable
fun TwoButtonsBottomSheet(
    title: String,
    hint: String,
    firstButtonText: String,
    firstButtonClick: () -> Unit,
    secondButtonText: String,
    secondButtonClick: () -> Unit
) {
    // The padding is 16dp on the left, right and bottom but 0 on top, so the indicator sits at the
    // top edge of the sheet. The Column aligns children to the start, so each text centers itself
    // through align.
    Column(
        modifier = Modifier
            .padding(16.dp, 0.dp, 16.dp, 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SlideIndicator()
        // The title has no padding of its own; the gap below it comes from the hint's 14dp top
        // padding.
        Text(
            modifier = Modifier
                .align(Alignment.CenterHorizontally),
            text = title,
            color = OzonTheme.colors.ozTextPrimary,
            textAlign = TextAlign.Center,
            style = OzonTheme.typography.bodyL.copy(fontWeight = FontWeight.Bold)
        )
        // The 4dp bottom padding plus the 16dp spacer that follows gives 20dp between the hint and
        // the first button.
        Text(
            modifier = Modifier
                .padding(top = 14.dp, bottom = 4.dp)
                .align(Alignment.CenterHorizontally),
            text = hint,
            color = OzonTheme.colors.ozTextPrimary,
            textAlign = TextAlign.Center,
            style = OzonTheme.typography.bodyL
        )
        Spacer(modifier = Modifier.height(16.dp))
        ProductBottomButton(
            text = firstButtonText,
            onClick = firstButtonClick
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The first button keeps ProductBottomButton's default colors. This one sets a pale
        // container and an action-colored text, which sets it apart from the first.
        ProductBottomButton(
            containerColor = OzonTheme.colors.ozCtrlPrimaryPale,
            contentColor = OzonTheme.colors.ozTextAction,
            text = secondButtonText,
            onClick = secondButtonClick
        )
    }
}

@Preview(showBackground = true)
@Composable
fun TwoButtonsBottomSheetPreview() {
    // The theme wrapper lets the preview render with the theme's colors and typography, and both
    // clicks do nothing.
    OzonTheme {
        TwoButtonsBottomSheet(
            title = stringResource(R.string.question_detail_delete_answer_title),
            hint = stringResource(R.string.question_detail_delete_answer_msg),
            firstButtonText = stringResource(R.string.question_detail_delete_answer_confirm),
            firstButtonClick = {},
            secondButtonText = stringResource(R.string.question_detail_delete_answer_dismiss),
            secondButtonClick = {}
        )
    }
}
