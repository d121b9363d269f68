/*
 * Both previews run reviewComments inside a LazyColumn. One passes a null state, and the other
 * passes three comments derived from one mock.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation.widgets

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation.ReviewCommentsState
import ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation.ReviewDetailMocks
import java.util.UUID

@Composable
@Preview(showBackground = true)
private fun ReviewCommentsPreview() {
    LazyColumn(content = {
        reviewComments(null, {}, this)
    })
}

@Composable
@Preview(showBackground = true)
private fun ReviewCommentsListPreview() {
    LazyColumn(content = {
        val cmnt = ReviewDetailMocks.comment
        val cmnt2 = cmnt.copy(isOwner = false, isPublished = true, listKey = UUID.randomUUID().toString())
        val cmnt3 = cmnt.copy(isOwner = true, isPublished = false, comments = listOf(cmnt), listKey = UUID.randomUUID().toString())
        reviewComments(ReviewCommentsState(false, false, listOf(cmnt, cmnt2, cmnt3)), {}, this)
    })
}
