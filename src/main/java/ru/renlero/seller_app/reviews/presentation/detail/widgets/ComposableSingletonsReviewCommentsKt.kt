/*
 * Holds composable lambdas kept as top-level values for the review comments section: a shimmer
 * placeholder row, a section title, and two standalone LazyColumn renderings of commentList with
 * no-op callbacks. skeletonLambda fits the (Modifier, Brush) skeleton slot that shimmerItemLambda
 * hands to Shimmer, and it forwards both values unchanged to CommentSkeleton.
 */
package ru.renlero.seller_app.reviews.presentation.detail.widgets

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.presentation.compose.widgets.Shimmer
import ru.renlero.uikit.theme.OzonTheme

val skeletonLambda: @Composable (Modifier, Brush) -> Unit = { modifier, brush ->
    CommentSkeleton(
        modifier = modifier,
        brush = brush
    )
}

val shimmerItemLambda: @Composable LazyItemScope.() -> Unit = {
    Shimmer(100.dp, skeleton = skeletonLambda)
}

/**
 * The 24.dp spacer and the title sit in one item, so the gap scrolls with the heading; the text is
 * inset 16.dp from the start edge.
 */
val titleLambda: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.size(24.dp))
    Text(
        modifier = Modifier.padding(
            start = 16.dp
        ),
        text = stringResource(id = R.string.review_comments_title),
        color = OzonTheme.colors.textColor(),
        style = OzonTheme.typography.title
    )
}

/**
 * Passing this LazyListScope as scope makes commentList add any items it produces into this
 * column.
 */
val emptyStateLambda: @Composable () -> Unit = {
    LazyColumn(
        content = {
            // Without a comment list nothing is added to the column
            commentList(
                null,
                onCommentRulesClick = {},
                onRefreshClicked = {},
                onAnswerClick = {},
                scope = this
            )
        }
    )
}

/**
 * Three entries copied from sampleComment: one unchanged, one with isOwner set, and one with
 * isOfficial set plus one nested reply.
 */
val commentRulesLambda: @Composable () -> Unit = {
    LazyColumn(
        content = {
            val comments = listOf(
                sampleComment,
                sampleComment.copy(isOwner = true),
                sampleComment.copy(isOfficial = true, replies = listOf(sampleComment))
            )

            commentList(
                comments,
                onCommentRulesClick = {},
                onRefreshClicked = {},
                onAnswerClick = {},
                scope = this
            )
        }
    )
}
