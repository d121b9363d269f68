/*
 * Renders the comment thread of a review inside a lazy list. The LazyListScope extension
 * commentList picks one of three layouts from a ReviewAnswerState: an error disclaimer with a
 * retry button, loading skeletons, or a title, the comments and a rules link. Each top-level
 * comment is drawn by Comment, which uses CommentHeader for the avatar, name, badge, reply target
 * and date. Each "answer" tap sends the tapped ReviewComment back through the onAnswerClick
 * callback supplied by the caller. The previews call commentList with a null state and with one
 * sample comment.
 */
package ru.renlero.seller_app.reviews.presentation.detail.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.vision.DateHelpers
import java.time.LocalDateTime
import ru.renlero.seller_app.R
import ru.renlero.seller_app.reviews.data.model.response.ReviewComment
import ru.renlero.seller_app.reviews.presentation.detail.ReviewAnswerState
import ru.renlero.uikit.theme.OzonSemanticColors
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.Avatar
import ru.renlero.uikit.widgets.AvatarSize
import ru.renlero.uikit.widgets.AvatarUserType
import ru.renlero.uikit.widgets.Disclaimer
import ru.renlero.uikit.widgets.DisclaimerType
import ru.renlero.uikit.widgets.LargeBorderlessButton
import ru.renlero.uikit.widgets.SmallBorderlessButton

/**
 * Header row for one comment: avatar, then a column with the author name, the optional reply
 * target and the formatted creation time.
 */
@Composable
internal fun CommentHeader(comment: ReviewComment) {
    // Official and owner comments both get the Seller avatar style. A comment with either flag set
    // is shown as the seller's.
    val authorType =
        if (comment.isOfficial || comment.isOwner) AvatarUserType.Seller else AvatarUserType.User
    Row {
        Spacer(modifier = Modifier.size(16.dp))
        Avatar(
            size = AvatarSize.M,
            name = comment.author.name,
            type = authorType,
            imageUrl = comment.author.avatarUri,
        )
        Spacer(modifier = Modifier.size(12.dp))
        Column {
            // The intrinsic max height, together with centered alignment, keeps the badge icon
            // centered against the name text's height.
            Row(
                modifier = Modifier.height(IntrinsicSize.Max),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight with fill = false lets the name take only the width it needs, but it can
                // shrink below that. This leaves room for the badge icon beside it.
                Text(
                    modifier = Modifier
                        .weight(1F, fill = false)
                        .wrapContentWidth(),
                    text = comment.author.name,
                    color = OzonTheme.colors.textPrimary,
                    style = OzonTheme.typography.subtitle,
                )
                // The confirmation badge appears only for official comments, not for owner ones.
                if (comment.isOfficial) {
                    Icon(
                        modifier = Modifier.padding(start = 10.dp, end = 16.dp),
                        painter = painterResource(id = R.drawable.ic_s_confirm_compact),
                        contentDescription = null,
                        tint = OzonTheme.colors.accent
                    )
                }
            }
            // The "answer to" line is drawn only when both parentAuthor and its name are non-null.
            // Its spacer sits inside the let, so no gap is left when the line is absent.
            comment.parentAuthor?.name?.let {
                Spacer(modifier = Modifier.size(2.dp))
                Text(
                    text = stringResource(
                        id = R.string.review_comment_answer_to,
                        it
                    ),
                    color = OzonTheme.colors.accent,
                    style = OzonTheme.typography.caption,
                )
            }
            Spacer(modifier = Modifier.size(2.dp))
            // createdAt is shown with the day, full month name, year and 24-hour time.
            Text(
                text = DateHelpers.formatDateTime(comment.createdAt, "d MMMM yyyy, HH:mm"),
                color = OzonTheme.colors.textTertiary,
                style = OzonTheme.typography.caption,
            )
        }
    }
}

/**
 * One comment block: header, body text and an answer button. Replies reuse it with isReply = true.
 */
@Composable
fun Comment(comment: ReviewComment, isReply: Boolean = false, onAnswerClick: (ReviewComment) -> Unit) {
    // Only the owner's comments get the surface background. For every other comment, then()
    // receives a plain Modifier and adds nothing.
    Column(
        modifier = Modifier
            .then(
            if (comment.isOwner) {
                Modifier.background(OzonSemanticColors.current.surface)
            }
            else Modifier
        )
            .fillMaxWidth(),
    ) {
        Spacer(modifier = Modifier.size(24.dp))
        CommentHeader(comment)
        Spacer(modifier = Modifier.size(12.dp))
        // Replies are shifted right so their text lines up past the avatar
        val commentStartMargin = if (isReply) 68.dp else 16.dp
        Text(
            modifier = Modifier.padding(
                start = commentStartMargin,
                end = 16.dp,
            ),
            text = comment.text,
            color = OzonTheme.colors.textPrimary,
            style = OzonTheme.typography.body,
        )
        Spacer(modifier = Modifier.size(23.dp))
        // The button passes the whole comment to onAnswerClick, so the caller knows which comment
        // is being answered.
        LargeBorderlessButton(
            modifier = Modifier.padding(
                start = commentStartMargin,
                end = 16.dp,
            ),
            text = stringResource(R.string.review_comment_answer),
            onClick = { onAnswerClick(comment) },
        )
        Spacer(modifier = Modifier.size(23.dp))
    }
}

/**
 * Adds items to the enclosing LazyColumn, based on state.
 */
internal fun LazyListScope.commentList(
    state: ReviewAnswerState?,
    onCommentRulesClick: () -> Unit,
    onRefreshClicked: () -> Unit,
    onAnswerClick: (ReviewComment) -> Unit,
) {
    // A null state is handled the same as an error: the retry disclaimer is shown, and its button
    // calls onRefreshClicked.
    if (state == null || state.isError) {
        item {
            Disclaimer(
                type = DisclaimerType.LOAD_NEGATIVE,
                iconRes = R.drawable.ic_danger_24,
                title = R.string.review_comments_load_error,
                buttonText = R.string.review_comments_load_error_button,
                onButtonClick = onRefreshClicked,
                isLoading = false,
            )
        }
    } else if (state.isLoading) {
        // The skeletons and Spacer80 share one lazy item, so they appear and disappear together.
        item {
            Skeleton(
                modifier = null,
                type = SkeletonType.HEADER_LINES,
                linesCount = 1,
                shapeDp = 8.dp,
                isCircle = false,
            )
            Spacer80()
            Skeleton(
                modifier = null,
                type = SkeletonType.FULL,
                linesCount = 5,
                shapeDp = 8.dp,
                isCircle = false,
            )
        }
    } else {
        // If comments is null, the function returns before adding anything, so the list gets no
        // title and no rules link. An empty list still gets both, with no comment items between
        // them.
        val comments = state.comments ?: return
        item {
            Title(
                modifier = null,
                title = stringResource(id = R.string.review_comments_title),
            )
        }

        // Each top-level comment and all of its replies are composed inside a single lazy item.
        // They are not split into separate items.
        items(comments.size) { index ->
            val comment = comments[index]
            // Top-level comments use the default isReply = false, so their text starts at the 16dp
            // margin.
            Comment(comment, onAnswerClick = onAnswerClick)
            // Replies are drawn one level deep only: a reply's own comments field is never read
            // here.
            comment.comments?.let { replies ->
                if (replies.isNotEmpty()) {
                    // Dividers frame the block of replies only when there is at least one reply.
                    // For example, a comment with 2 replies renders divider, reply, reply,
                    // divider.
                    Divider(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        color = OzonSemanticColors.current.divider,
                        thickness = 1.dp
                    )
                    replies.forEach { replyComment ->
                        Comment(replyComment, isReply = true, onAnswerClick = onAnswerClick)
                    }
                    Divider(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        color = OzonSemanticColors.current.divider,
                        thickness = 1.dp
                    )
                }
            }
        }

        item {
            // The full-width Box lets the button be centered horizontally.
            Box(modifier = Modifier.fillMaxWidth()) {
                // Compose applies modifiers in order, so clickable comes after the 19dp padding.
                // As a result, taps on that padded margin do not reach onCommentRulesClick.
                SmallBorderlessButton(
                    text = stringResource(R.string.review_comment_rules),
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(19.dp)
                        .clickable(onClick = onCommentRulesClick),
                )
            }
        }
    }
}

/**
 * Sample data used only by the previews below. Its constructor arguments are positional, so their
 * order must match ReviewComment's parameter list.
 */
internal val sampleComment: ReviewComment = ReviewComment(
    ReviewComment.Author(
        avatarUri = "",
        color = "",
        name = "Анна Иванова",
    ),
    ReviewComment.Author(
        avatarUri = "",
        color = "",
        name = "parent author",
    ),
    LocalDateTime.now(),
    0,
    0L,
    0L,
    0,
    "А подробнее? Какие проблемы возникли с использованием? А если текст тут до конца?",
    false,
    false,
    null,
)

@Preview
@Composable
private fun CommentListNullPreview() {
    // A null state renders the error disclaimer branch.
    OzonTheme {
        LazyColumn {
            commentList(
                state = null,
                onCommentRulesClick = {},
                onRefreshClicked = {},
                onAnswerClick = {},
            )
        }
    }
}

@Preview
@Composable
private fun CommentListPreview() {
    // This state is neither loading nor in error and has one comment, so it shows the title, that
    // comment and the rules link.
    OzonTheme {
        LazyColumn {
            commentList(
                state = ReviewAnswerState(
                    isLoading = false,
                    isError = false,
                    comments = listOf(sampleComment),
                ),
                onCommentRulesClick = {},
                onRefreshClicked = {},
                onAnswerClick = {},
            )
        }
    }
}
