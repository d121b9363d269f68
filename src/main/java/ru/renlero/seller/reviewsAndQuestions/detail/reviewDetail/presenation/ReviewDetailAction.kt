/*
 * Defines every event the review detail screen sends to its view model as one sealed set, so a
 * when over it must cover each case. Object members carry no data. Data classes carry what the
 * handler needs, such as navigation arguments, a tapped comment, typed answer text or a tapped
 * media item.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation

import app.review3.MediaItem
import app.review3.ReviewCommentItem
import ru.renlero.seller.reviewsAndQuestions.core.navigation.ReviewDetailScreen
import ru.renlero.seller_app.core.android.api.navigation.fragment.ScreenArgs

sealed class ReviewDetailAction {
    data class OnArgumentsTaken(val args: ScreenArgs<ReviewDetailScreen>) : ReviewDetailAction()

    object ScreenOpened : ReviewDetailAction()

    object BackClick : ReviewDetailAction()

    data class AnswerCommentClick(val comment: ReviewCommentItem) : ReviewDetailAction()

    object SubmitClick : ReviewDetailAction()

    object CancelClick : ReviewDetailAction()

    data class AnswerChange(val answer: String) : ReviewDetailAction()

    data class SubmitAnswer(val answer: String) : ReviewDetailAction()

    object ReloadClick : ReviewDetailAction()

    object RetryClick : ReviewDetailAction()

    object DismissClick : ReviewDetailAction()

    data class MediaClick(val media: MediaItem) : ReviewDetailAction()

    /**
     * Both values are nullable, so a handler must cope with a title tap that has no link or no
     * title.
     */
    data class TitleClick(val deepLink: String?, val title: String?) : ReviewDetailAction()

    data class SkuArticleProductClick(val selectNumberProduct: SelectNumberProduct) : ReviewDetailAction()
}
