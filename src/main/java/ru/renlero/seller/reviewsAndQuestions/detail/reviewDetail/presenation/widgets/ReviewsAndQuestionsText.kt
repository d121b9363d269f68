/*
 * Shows a bold title from a string resource above a body text. The body is cut with an ellipsis
 * after a number of lines chosen by TextEllipsisMode. List screens pass REVIEWS_LIST or
 * QUESTIONS_LIST to keep rows short, and the default DETAIL shows the whole text.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation.widgets

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.renlero.uikit.theme.OzonTheme

@Composable
@Suppress("ModifierComposable")
fun ReviewsAndQuestionsText(
    @StringRes titleResId: Int,
    text: String,
    modifier: Modifier = Modifier,
    mode: TextEllipsisMode = TextEllipsisMode.DETAIL,
) {
    Column(modifier = modifier) {
        Text(
            text = stringResource(titleResId),
            color = OzonTheme.colors.ozTextPrimary,
            style = OzonTheme.typography.bodyMBold
        )
        // The body sits 8.dp below the title and has the regular bodyM style.
        Text(
            text = text,
            modifier = Modifier.padding(top = 8.dp),
            color = OzonTheme.colors.ozTextPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = when(mode){
                // Reviews are cut to one line and questions to two. DETAIL uses Int.MAX_VALUE, so
                // in practice there is no line limit and no ellipsis appears.
                TextEllipsisMode.REVIEWS_LIST -> 1
                TextEllipsisMode.QUESTIONS_LIST -> 2
                TextEllipsisMode.DETAIL -> Int.MAX_VALUE
            },
            style = OzonTheme.typography.bodyM,
        )
    }
}

@Preview
@Composable
internal fun ReviewsAndQuestionsTextPreview() {
    OzonTheme {
    }
}
