/*
 * Keeps three composable lambdas in top-level vals, built once and reused: a 20 dp trash-bin icon
 * tinted with the theme's quaternary text color, and two AnswerCard renderings of a sample
 * message.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.presentation.widgets

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import qa.model.AnswerAuthorVO
import qa.model.UserVO
import model.withAuthor
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import app.util.ViewUtils

val `trashIconLambda` = @Composable {
    Icon(
        painter = painterResource(id = R.drawable.ic_m_trash_bin),
        contentDescription = null,
        modifier = Modifier.size(20.dp),
        tint = OzonTheme.colors.ozTextQuaternary
    )
}
val `answerCardLambda` = @Composable {
    AnswerCard(ViewUtils.createSampleMessage(), {})
}

val `answerCardWithAvatarLambda` = @Composable {
    val sample = ViewUtils.createSampleMessage()
    // Wraps a verified user with a photo URL and a name in AnswerAuthorVO, which withAuthor
    // combines with the sample before AnswerCard receives it alongside an empty lambda.
    val author = AnswerAuthorVO(UserVO(
        photoUrl = "https://pngimg.com/uploads/iphone_12/iphone_12_PNG23.png",
        isVerified = true,
        name = "Петрова Анна"
    ))
    AnswerCard(sample.withAuthor(author), {})
}
