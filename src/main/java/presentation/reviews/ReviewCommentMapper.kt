/*
 * Converts a ReviewComment into a ReviewCommentItem, recursing into nested comments so the whole
 * reply tree is mapped. Authors are copied field by field. The publication text depends on whether
 * the comment is published and how old it is, and unpublished comments get a rejected or
 * on-moderation text. Each mapped item gets a new random listKey, so mapping the same comment
 * twice yields different keys.
 */
package presentation.reviews

import app.core.time.UiText
import app.review3.ReviewCommentItem
import java.time.Duration
import java.time.LocalDateTime
import java.util.UUID
import ru.renlero.seller.reviewsAndQuestions.api.data.model.response.ReviewComment
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.utils.formatDateTime

object ReviewCommentMapper {

    /**
     * A null parent author or null replies stay null. Replies are mapped by calling this same
     * function on each one.
     */
    fun mapReviewComment(
        reviewComment: ReviewComment
    ): ReviewCommentItem = ReviewCommentItem(
        author = reviewComment.author.let { author ->
            ReviewCommentItem.Author(
                avatarUri = author.avatarUri,
                guid = author.guid,
                name = author.name,
            )
        },
        parentAuthor = reviewComment.parentAuthor?.let { parent ->
            ReviewCommentItem.Author(
                avatarUri = parent.avatarUri,
                guid = parent.guid,
                name = parent.name,
            )
        },
        publicationText =
            if (reviewComment.isPublished) {
                // The current time is read separately for every comment in the tree, against the
                // device's local clock.
                val now = LocalDateTime.now()
                val duration = Duration.between(reviewComment.createdAt, now)
                // toHours truncates, so 5 hours 50 minutes counts as 5. A createdAt later than now
                // gives a negative duration, which falls into the first branch with a negative
                // minute count.
                val hoursInPast = duration.toHours().toInt()
                when {
                    // Example: a comment made 45 minutes ago gives hoursInPast 0 and shows 45 in
                    // the minutes plural.
                    hoursInPast < 1 ->
                        UiText.ArgumentsText(
                            resId = R.string.question_detail_time_in_past,
                            args = listOf(
                                UiText.PluralText(
                                    resId = R.plurals.minutes_plural,
                                    quantity = duration.toMinutes().toInt(),
                                    duration.toMinutes().toInt(),
                                )
                            )
                        )

                    // From 24 hours onward the age is no longer shown; the creation date is
                    // formatted as day, month name and year instead.
                    hoursInPast < 24 ->
                        UiText.ArgumentsText(
                            resId = R.string.question_detail_time_in_past,
                            args = listOf(
                                UiText.PluralText(
                                    resId = R.plurals.hours_plural,
                                    quantity = hoursInPast,
                                    hoursInPast
                                )
                            )
                        )

                    else -> UiText.PlainText(
                        text = reviewComment.createdAt.formatDateTime("d MMMM yyyy")
                    )
                }
            } else
                if (reviewComment.isRejected) UiText.ResourceText(R.string.question_answer_rejected)
                else UiText.ResourceText(R.string.question_answer_on_moderation),
        dislikesAmount = reviewComment.dislikesAmount,
        id = reviewComment.id,
        parentCommentId = reviewComment.parentCommentId,
        likesAmount = reviewComment.likesAmount,
        text = reviewComment.text,
        isOwner = reviewComment.isOwner,
        isOfficial = reviewComment.isOfficial,
        isPublished = reviewComment.isPublished,
        isRejected = reviewComment.isRejected,
        comments = reviewComment.comments
            ?.map(::mapReviewComment),
        listKey = UUID.randomUUID().toString(),
    )
}
