/*
 * Shows the detail card for one question from QuestionDetailViewState: the author's name, the
 * creation value, the question text, then a footer with the like count and a share button. Nothing
 * is drawn while state.item is null. The card never changes state itself; its only output is the
 * share click it passes to onAction.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.presentation.QuestionDetailAction
import ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.presentation.QuestionDetailViewState
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun QuestionCard(state: QuestionDetailViewState, onAction: (QuestionDetailAction) -> Unit) {
    // When item is null, let is skipped and the composable emits nothing. Otherwise `it` is the
    // non-null item that every field below reads.
    state.item?.let {
        // Background comes before padding in the modifier chain, so the secondary color also fills
        // the 16/24/20/24 dp padded margin.
        Column(
            Modifier
                .background(OzonTheme.colors.ozBgSecondary, RectangleShape)
                .padding(start = 16.dp, top = 24.dp, end = 20.dp, bottom = 24.dp)

        ) {
            Text(
                text = it.questionerName,
                style = OzonTheme.typography.bodyLBold,
                modifier = Modifier.testTag("question_details_author")
            )
            // The spacers of 2, 12 and 24 dp keep the author and date close, set the question text
            // apart, and put the widest gap before the footer.
            Spacer(modifier = Modifier.height(2.dp))
            // The created value is turned into text by its own asString() call and shown as a
            // muted caption.
            Text(
                text = it.created.asString(),
                style = OzonTheme.typography.caption,
                color = OzonTheme.colors.ozTextQuaternary
            )
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = it.question,
                style = OzonTheme.typography.bodyLBold,
            )
            Spacer(modifier = Modifier.height(24.dp))
            // A full-width Box lets its two children sit at opposite edges of one row, the likes
            // pill at CenterStart and the share button at CenterEnd, both centered vertically.
            Box(modifier = Modifier.fillMaxWidth()) {
                // With wrapContentSize the rounded pill is only as wide as the icon, the 8 dp gap
                // and the count, plus its 12 dp side padding.
                Surface(
                    shape = RoundedCornerShape(16.dp),
                    color = OzonTheme.colors.ozCtrlNeutralPale,
                    modifier = Modifier.wrapContentSize().align(Alignment.CenterStart)
                ) {
                    Row(
                        modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // The null contentDescription hides the icon from accessibility services.
                        // Its tint is the fixed platform black, not a theme color.
                        Icon(
                            painter = painterResource(id = R.drawable.ic_s_like),
                            contentDescription = null,
                            tint = colorResource(android.R.color.black)
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        // The count is shown as plain digits, so a likesCount of 5 reads "5".
                        Text(
                            it.likesCount.toString(),
                            style = OzonTheme.typography.bodyM,
                            color = OzonTheme.colors.ozTextSecondary
                        )
                    }
                }
                // Tapping only forwards QuestionDetailAction.ShareClicked to onAction; this card performs
                // no sharing itself.
                IconButton(
                    modifier = Modifier.wrapContentSize().align(Alignment.CenterEnd),
                    onClick = {
                        onAction(QuestionDetailAction.ShareClicked)
                    },
                    content = { shareIcon(enable = false) }
                )
            }
        }
    }
}

@Composable
fun QuestionCardPreview() {
    OzonTheme {
    }
}
