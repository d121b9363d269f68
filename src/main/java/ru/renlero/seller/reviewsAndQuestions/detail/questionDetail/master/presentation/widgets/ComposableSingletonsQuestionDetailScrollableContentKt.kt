/*
 * Holds composable lambdas for the question detail content: a loading item and an answers title,
 * both typed as LazyItemScope extensions to fit lazy list items, plus a
 * QuestionDetailScrollableContent rendering of a sample state.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import app.util.ViewUtils

/**
 * Forwards its brush unchanged to AnswersHeaderSkeleton; the loading item passes this lambda to
 * AnswersShimmer together with a count of 5.
 */
val `loadingItemLambda` = @Composable { brush: Brush ->
    AnswersHeaderSkeleton(brush)
}
val `itemLoadingLambda`: @Composable LazyItemScope.() -> Unit = {
    AnswersShimmer(5, loadingItemLambda)
}
/**
 * Full width on the secondary background, padded 16 dp at the sides and 24 dp on top with none
 * below.
 */
val `answersTitleLambda`: @Composable LazyItemScope.() -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(OzonTheme.colors.ozBgSecondary)
            .padding(start = 16.dp, top = 24.dp, end = 16.dp)
    ) {
        Text(
            text = stringResource(id = R.string.question_answers_title),
            style = OzonTheme.typography.bodyLBold
        )
    }
}
val `contentPreviewLambda` = @Composable {
    QuestionDetailScrollableContent(ViewUtils.createSampleState(), AppUtils.paddingValues(0.0f, 0.0f, 3), {})
}
