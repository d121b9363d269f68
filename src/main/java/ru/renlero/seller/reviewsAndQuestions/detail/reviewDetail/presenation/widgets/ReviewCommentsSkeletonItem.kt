/*
 * Adds a single lazy-list item, without a key, that draws CommentSkeleton.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation.widgets

import androidx.compose.foundation.lazy.LazyListScope

internal fun LazyListScope.ReviewCommentsSkeletonItem() {
    item {
        CommentSkeleton()
    }
}
