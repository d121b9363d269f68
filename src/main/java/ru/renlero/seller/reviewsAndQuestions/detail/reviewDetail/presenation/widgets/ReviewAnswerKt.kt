/*
 * Builds the bottom panel for typing a reply to a review comment, drawn on a raised surface.
 * AnswerToCommentWidget reads the shared ReviewDetailViewState. When a comment is targeted and the
 * review is commentable, it shows the author row above the input field. The input field is always
 * shown. Every user event leaves through the single onAction callback as a ReviewDetailAction, so
 * these composables hold no state and the caller must pass updated state back in.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils

import ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation.ReviewDetailAction
import ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation.ReviewDetailViewState
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.IconFont
import ru.renlero.uikit.widgets.IconType
import ru.renlero.uikit.widgets.RenewedIcon
import ru.renlero.uikit.widgets.TextFieldWithSendButton

import app.review3.ReviewCommentItem
import app.review3.ReviewCommentItem.Author as ReviewCommentAuthor

@Composable
fun AnswerToCommentWidget(
    state: ReviewDetailViewState,
    comment: ReviewCommentItem?,
    onAction: (ReviewDetailAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Surface(
        color = OzonTheme.colors.ozBgSecondary,
        elevation = 8.dp,
    ) {
        Column(
            modifier = modifier,
        ) {
            // A null comment has no author to show. A null details makes the safe call yield null,
            // and null == true is false, so the row is hidden.
            if (comment != null && state.details?.isCommentable == true) {
                AuthorOfComment(
                    author = comment.author,
                    onClick = { onAction.invoke(ReviewDetailAction.RetryClick) },
                    modifier = AppUtils.paddingSides(Modifier, 16f, 0f, 10f, 4f, 2),
                )
            }
            // This is outside the condition, so the field stays visible even when no comment is
            // targeted.
            AnswerInputField(
                state = state,
                onAction = onAction,
                modifier = AppUtils.paddingSides(Modifier, 16f, 8f, 16f, 8f),
            )
        }
    }
}

@Composable
fun AnswerInputField(
    state: ReviewDetailViewState,
    onAction: (ReviewDetailAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The field is fully controlled: text comes from state.answer and each edit only emits
    // AnswerChange. Typed characters appear only after the caller stores the new answer in state.
    TextFieldWithSendButton(
        modifier = modifier.fillMaxWidth(),
        text = state.answer,
        isActive = state.details?.isCommentable ?: false,
        placeholder = stringResource(id = R.string.renewed_review_comment_answer_ban),
        onValueChange = { onAction(ReviewDetailAction.AnswerChange(it)) },
        onSendClick = { onAction(ReviewDetailAction.SubmitAnswer(it)) },
        hint = stringResource(id = R.string.review_comment_answer_hint),
        singleLine = state.isAnswerSending,
        textStyle = KeyboardOptions.Default.copy(capitalization = KeyboardCapitalization.Sentences),
        testTag = "review_answer_to_comment_field",
        sendButtonTag = "review_comment_send_button",
    )
}

/**
 * Shows a single line with the prefix label and the author's name, followed by an edit icon
 * button.
 */
@Composable
fun AuthorOfComment(
    author: ReviewCommentAuthor,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // This is read before buildAnnotatedString because stringResource is composable and cannot be
    // called inside that non-composable builder.
    val labelText = stringResource(id = R.string.review_comment_answer_author_prefix)
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = buildAnnotatedString {
                withStyle(
                    style = OzonTheme.typography.bodyM.toSpanStyle()
                        .copy(color = OzonTheme.colors.ozTextSecondary),
                ) {
                    append(labelText)
                }
                // The space is outside both styled spans, so it uses the Text's default style.
                append(" ")
                withStyle(
                    style = OzonTheme.typography.bodyMBold.toSpanStyle()
                        .copy(color = OzonTheme.colors.ozTextPrimary),
                ) {
                    append(author.name)
                }
            },
            modifier = Modifier.weight(1f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        IconButton(onClick = onClick) {
            RenewedIcon(type = IconType.Filled, iconCode = IconFont.EDIT_2)
        }
    }
}
