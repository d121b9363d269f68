/*
 * Compose widgets for the reply area of a review detail screen. AnswerToCommentWidget draws an
 * elevated surface that stacks an optional "replying to" author row above the answer input field.
 * Both pieces read the shared ReviewDetailState and report every user event through the one
 * onAction callback. Typing sends AnswerTextChanged, the field's key handler sends SendAnswer with
 * its text, and the close icon sends CancelCommentReply, so the state holder owns both the text
 * and the reply target.
 */
package ru.renlero.seller_app.reviews.presentation.detail.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.seller_app.reviews.data.model.response.ReviewComment
import ru.renlero.seller_app.reviews.presentation.detail.ReviewDetailAction
import ru.renlero.seller_app.reviews.presentation.detail.ReviewDetailState
import ru.renlero.uikit.theme.LocalOzonSemanticColors
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.TextInputField

@Composable
fun AnswerInputField(
    state: ReviewDetailState,
    onAction: (ReviewDetailAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    val text = state.answerText
    // A missing review counts as not owned, so isSupport stays false until review data is present.
    val isOwner = state.review?.isOwner ?: false
    // Both strings are supplied on every call, and the ban flag and owner flag come straight from
    // state; the callbacks only wrap the text in an action and keep no local copy, so the shown
    // value changes only when state does.
    TextInputField(
        modifier = modifier.fillMaxWidth(),
        label = stringResource(R.string.review_comment_answer_hint),
        value = text,
        isSupport = isOwner,
        isBanned = state.isAnswerBanned,
        supportText = stringResource(R.string.review_comment_answer_ban),
        onTextChanged = { text -> onAction(ReviewDetailAction.AnswerTextChanged(text)) },
        keyPressed = { text -> onAction(ReviewDetailAction.SendAnswer(text)) }
    )
}

@Composable
fun AnswerToCommentWidget(
    state: ReviewDetailState,
    comment: ReviewComment?,
    onAction: (ReviewDetailAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Surface(
        color = LocalOzonSemanticColors.current.background,
        elevation = 8.dp
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val author = comment?.author
            // The author row needs both a comment with an author and an owned review; for example,
            // a selected comment on a review with isOwner false or null shows only the input.
            if (author != null && state.review?.isOwner == true) {
                // Top padding is zero here because the input below adds its own 8dp top padding,
                // which separates the two rows.
                AuthorOfComment(
                    author = author,
                    onDismiss = { onAction(ReviewDetailAction.CancelCommentReply) },
                    modifier = Modifier.padding(
                        start = 16.dp,
                        top = 0.dp,
                        end = 10.dp,
                        bottom = 4.dp
                    )
                )
            }
            AnswerInputField(
                state = state,
                onAction = onAction,
                modifier = Modifier.padding(
                    start = 16.dp,
                    top = 8.dp,
                    end = 16.dp,
                    bottom = 8.dp
                )
            )
        }
    }
}

@Composable
fun AuthorOfComment(
    author: ReviewComment.Author,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier.weight(1f),
            text = buildAnnotatedString {
                // The prefix uses body style in the secondary color, and the name uses caption
                // style in the primary color; the space between them carries neither style.
                withStyle(
                    OzonTheme.typography.body.toSpanStyle().copy(
                        color = OzonTheme.colors.textSecondary
                    )
                ) {
                    append(stringResource(R.string.review_comment_answer_author_prefix))
                }
                append(" ")
                withStyle(
                    OzonTheme.typography.caption.toSpanStyle().copy(
                        color = OzonTheme.colors.textPrimary
                    )
                ) {
                    append(author.name)
                }
            },
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // Clicking calls onDismiss, which AnswerToCommentWidget maps to CancelCommentReply.
        IconButton(
            onClick = onDismiss,
            content = { Icon(imageVector = Icons.Filled.Close, contentDescription = null) }
        )
    }
}
