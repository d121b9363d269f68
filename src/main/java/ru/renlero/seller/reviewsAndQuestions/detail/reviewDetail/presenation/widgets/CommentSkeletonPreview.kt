/*
 * Shows CommentSkeleton by itself in a 360 dp wide preview with a background, taking no state.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Composable
@Preview(
    showBackground = true,
    widthDp = 360,
)
private fun CommentSkeletonPreview() {
    CommentSkeleton()
}
