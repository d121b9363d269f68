/*
 * Builds view states for previews, a new object on every call. One holds a complete sample review
 * with the default comment state. The other three each set a single flag and leave all other
 * fields at their defaults.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation

import app.domain.model.ReviewsText
import app.review3.ReviewDetailItem
import java.time.LocalDateTime
import ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation.model.ReviewItemStatus

/**
 * The states the review detail previews render: a loaded review with an empty comment list, a
 * general error, no internet and loading.
 */
internal fun reviewDetailPreviewState() = ReviewDetailViewState(
    details = ReviewDetailItem(
        author = ReviewDetailItem.Author(avatarUri = "", guid = "1", name = "Петрова Марина"),
        contextQuestionsAnswers = emptyList(),
        createdAt = LocalDateTime.of(2023, 5, 12, 10, 0),
        dislikesAmount = 1,
        uuid = "1",
        isCommentable = true,
        likesAmount = 4,
        photos = emptyList(),
        product = ReviewDetailItem.Product(
            itemArticle = "PS0682",
            itemSku = "123445",
            itemTitle = "Электрический чайник",
            itemUrl = "",
            itemId = 229346216L,
        ),
        rating = 4,
        reviewUrl = "",
        status = ReviewItemStatus.VIEWED,
        body = ReviewsText(negative = "Нет", comment = null, positive = "Быстро греет воду"),
        videos = emptyList(),
    ),
    commentState = ReviewCommentViewState(),
)

/**
 * Only isError is set; details stay at their default.
 */
internal fun reviewDetailErrorPreviewState() = ReviewDetailViewState(isError = true)

/**
 * The no-internet case, kept apart from the general error flag.
 */
internal fun reviewDetailInternetErrorPreviewState() = ReviewDetailViewState(isNoInternetError = true)

/**
 * Only the loading flag is set, and details stay at their default.
 */
internal fun reviewDetailLoadingPreviewState() = ReviewDetailViewState(isLoading = true)
