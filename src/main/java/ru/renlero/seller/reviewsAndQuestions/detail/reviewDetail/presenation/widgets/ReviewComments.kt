/*
 * Adds a review's comment section to a lazy list, choosing one of three layouts from the comment
 * view state: an error disclaimer, an empty placeholder item while loading, or the comment thread.
 * The caller passes its LazyListScope and an action callback, and each tap is sent out as a
 * ReviewDetailAction. The thread has a leading divider, one keyed item per top-level comment with
 * its replies inside, and a centred rules button at the end.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils

import ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation.ReviewCommentViewState
import ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation.ReviewDetailAction
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.DisclaimerWithIcon
import ru.renlero.uikit.widgets.SmallBorderlessButton

import app.review3.ReviewCommentItem

/**
 * Emits items into the given scope and returns nothing; when the state is neither error nor
 * loading and comments is null, no items are added.
 */
fun reviewComments(
    data: ReviewCommentViewState?,
    onAction: (ReviewDetailAction) -> Unit,
    scope: LazyListScope
) {
    // A missing state is shown the same way as a load error
    if (data == null || data.isError) {
        scope.item {
            DisclaimerWithIcon(
                iconRes = R.drawable.ic_danger_24,
                text = stringResource(R.string.review_comments_load_error),
                buttonLabel = stringResource(R.string.review_comments_load_error_button),
                buttonAction = { onAction(ReviewDetailAction.DismissClick) }
            )
        }
    } else if(data.isLoading){
        scope.item {

        }
    }
    else data.comments?.let { reviewComments ->
        scope.item {
            Divider(color = OzonTheme.colors.ozSeparator)
        }
        // One lambda is shared by top-level and nested comments, so both send AnswerCommentClick
        // with the tapped item.
        val answerClick = { reviewComment: ReviewCommentItem ->
            onAction(ReviewDetailAction.AnswerCommentClick(reviewComment))
        }
        // listKey keys must be unique within the list; the first comment gets no separator because
        // the divider above already precedes it.
        scope.itemsIndexed(
            items = reviewComments,
            key = { _, comment: ReviewCommentItem -> comment.listKey }
        ) { idx: Int, comment: ReviewCommentItem ->
            ReviewComment(
                comment = comment,
                showSeparator = idx != 0,
                onAnswerClick = answerClick
            )
            // Replies share their parent's lazy item, so a thread scrolls as one unit; the inset
            // dividers appear only when at least one reply exists.
            if (!comment.comments.isNullOrEmpty()) {
                Divider(color = OzonTheme.colors.ozSeparator, modifier = AppUtils.paddingSymmetric(Modifier, 16f, 0f, 2))
                comment.comments.forEach {
                    ReviewComment(comment = it, isNested = true, onAnswerClick = answerClick)
                }
                Divider(color = OzonTheme.colors.ozSeparator, modifier = AppUtils.paddingSymmetric(Modifier, 16f, 0f, 2))
            }
        }
        scope.item {
            Box(
                modifier = Modifier
                    .fillMaxWidth(),
            ) {
                SmallBorderlessButton(
                    modifier = AppUtils.paddingAll(
                        Modifier
                            .align(Alignment.Center),
                        19
                    )
                        .clickable { onAction(ReviewDetailAction.BackClick) },
                    label = stringResource(R.string.review_comment_rules)

                )
            }
        }
    }
}
