/*
 * Holds a reviews repository whose constructor and field are module-internal.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.domain.usecase

import app.data.reviews.ReviewsRepository

class ReviewRepositoryHolder internal constructor(internal val reviewsRepository: ReviewsRepository)
