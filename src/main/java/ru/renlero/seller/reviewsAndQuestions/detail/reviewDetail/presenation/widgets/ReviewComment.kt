/*
 * Renders one review comment as a full-width column: an optional divider, a header row, the
 * comment body and an answer button. The header shows the avatar, the author name, an optional
 * reply-to line and the publication text. Comments that are official or belong to the owner get
 * the seller avatar styling. Official comments also get an inline tick after the name, placed
 * through the shared `inlineContent` map keyed by `OFFICIAL_TICK_IDENTIFIER`. Owner comments get a
 * primary background. Tapping the answer button hands the whole item back to the caller through
 * `onAnswerClick`.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.review3.ReviewCommentItem
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.Avatar
import ru.renlero.uikit.widgets.AvatarSize
import ru.renlero.uikit.widgets.AvatarUserType
import ru.renlero.uikit.widgets.HorizontalSpacer
import ru.renlero.uikit.widgets.TextButton
import ru.renlero.uikit.widgets.VerticalSpacer

/**
 * The same key is used by `appendInlineContent` and as the map key, so the two must stay equal or
 * the tick is not drawn.
 */
private const val OFFICIAL_TICK_IDENTIFIER = "officialTick"

/**
 * The placeholder reserves a 20sp by 15sp slot for the tick, centred vertically on the text line,
 * so it sits inline after the author name.
 */
private val inlineContent: Map<String, InlineTextContent> = mapOf(
    OFFICIAL_TICK_IDENTIFIER to InlineTextContent(
        Placeholder(20.sp, 15.sp, PlaceholderVerticalAlign.TextCenter)
    ) { OfficialTickIcon() }
)

@Composable
private fun CommentHeader(comment: ReviewCommentItem) {
    // Seller styling applies if either flag is set, so an owner comment that is not official still
    // shows as a seller.
    val isSeller = comment.isOfficial || comment.isOwner
    Row {
        HorizontalSpacer(16.dp)
        Avatar(
            size = AvatarSize.M,
            userName = comment.author.name,
            userType = if (isSeller) AvatarUserType.Seller else AvatarUserType.User,
            imageUrl = comment.author.avatarUri,
            backgroundColor = if (isSeller) OzonTheme.colors.ozBgSecondary else null,
        )
        HorizontalSpacer(12.dp)
        Column {
            Text(
                buildAnnotatedString {
                    append(comment.author.name)
                    if (comment.isOfficial) {
                        // The second argument is alternate text, used when the inline content
                        // cannot be shown.
                        appendInlineContent(OFFICIAL_TICK_IDENTIFIER, "\uFFFD")
                    }
                },
                inlineContent = inlineContent,
                style = OzonTheme.typography.bodyLBold,
                color = OzonTheme.colors.ozTextPrimary,
                modifier = Modifier.padding(end = 16.dp)
            )
            // The spacer and the reply-to caption are emitted only when both the parent author and
            // its name are non-null; otherwise nothing is added.
            comment.parentAuthor?.name?.let {
                VerticalSpacer(2.dp)
                Text(
                    text = stringResource(
                        R.string.review_comment_answer_to,
                        it
                    ),
                    style = OzonTheme.typography.caption,
                    color = OzonTheme.colors.ozAccentPrimary,
                )
            }
            VerticalSpacer(2.dp)
            Text(
                text = comment.publicationText.asString(),
                color = OzonTheme.colors.ozTextQuaternary,
                style = OzonTheme.typography.caption,
            )
        }
    }
}

@Composable
fun ReviewComment(
    comment: ReviewCommentItem,
    showSeparator: Boolean = false,
    isNested: Boolean = false,
    onAnswerClick: (ReviewCommentItem) -> Unit,
) {
    // Only owner comments get the primary background; other comments keep a bare modifier.
    Column(
        modifier = (
            if (comment.isOwner) Modifier.background(
                OzonTheme.colors.ozBgPrimary, RectangleShape
            )
            else Modifier
            )
            .fillMaxWidth()
            .semantics {
                // A fixed tag that UI tests can use to locate each comment.
                testTag = "review_comment"
            }
    ) {
        // Callers set this for comments after the first so a divider separates consecutive items.
        if (showSeparator) {
            Divider(
                color = OzonTheme.colors.ozSeparator,
                modifier = Modifier.padding(horizontal = 16.dp)
            )
        }
        VerticalSpacer(24.dp)
        CommentHeader(comment)
        VerticalSpacer(24.dp)
        // Nested comments are indented past the avatar
        val contentPadding = if (isNested)
            Modifier.padding(start = 68.dp, end = 16.dp)
        else Modifier.padding(horizontal = 16.dp)
        Text(
            text = comment.text,
            color = OzonTheme.colors.ozTextPrimary,
            style = OzonTheme.typography.bodyM,
            modifier = contentPadding,
        )
        VerticalSpacer(23.dp)
        // The button reuses `contentPadding`, so for nested comments it is indented to line up
        // with the body text.
        TextButton(
            text = stringResource(R.string.review_comment_answer),
            onClick = { onAnswerClick(comment) },
            modifier = contentPadding,
        )
        VerticalSpacer(23.dp)
    }
}
