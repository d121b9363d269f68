package ru.renlero.seller.reviewsAndQuestions.mediaPreview.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import app.core.time.UiText
import app.review3.ReviewDetailItem
import com.google.accompanist.pager.ExperimentalPagerApi
import ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation.reviewDetailPreviewState
import ru.renlero.seller.reviewsAndQuestions.master.presentation.ReviewsScreenState
import ru.renlero.seller_app.R

/** The review detail previews' review with one video, the one the media screen's previews open. */
private fun previewVideoReview(): ReviewDetailItem {
    val video = ReviewDetailItem.Video(
        height = 1280, width = 720, previewUrl = "https://cdn.example/preview/video.jpg",
        shortVideoPreview = "https://cdn.example/preview/video-short.mp4", uploadId = "1",
        url = "https://cdn.example/preview/video.m3u8",
    )
    return reviewDetailPreviewState().details!!.copy(videos = listOf(video))
}

/** The media screen playing the review's video. */
@Composable
@ExperimentalPagerApi
internal fun previewPlaying() {
    val review = previewVideoReview()
    ReviewMediaScreen(ReviewMediaViewState(review, review.videos.first().url)) {}
}

/** The media screen over the review's video with the error the view model raises when the media fails. */
@Composable
@ExperimentalPagerApi
internal fun previewError() {
    val review = previewVideoReview()
    ReviewMediaScreen(
        ReviewMediaViewState(
            review, review.videos.first().url,
            mutableStateListOf(ReviewsScreenState(UiText.ResourceText(R.string.error_app_unknown))),
        ),
    ) {}
}
