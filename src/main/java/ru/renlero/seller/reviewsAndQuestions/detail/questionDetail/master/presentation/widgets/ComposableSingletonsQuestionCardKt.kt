/*
 * Holds two composable lambdas as top-level vals: a share icon in the theme's quaternary text tint
 * with no size modifier, and a QuestionCard over a sample state.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.presentation.widgets

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import app.util.ViewUtils

val `shareIconLambda` = @Composable {
    Icon(
        painter = painterResource(id = R.drawable.ic_m_share_universal),
        contentDescription = null,
        tint = OzonTheme.colors.ozTextQuaternary
    )
}
val `questionCardLambda` = @Composable {
    QuestionCard(ViewUtils.createSampleState(), {})
}
