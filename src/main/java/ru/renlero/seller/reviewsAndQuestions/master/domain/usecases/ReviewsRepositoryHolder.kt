/*
 * Holds a ReviewsRepository and exposes it only within the same module.
 */
package ru.renlero.seller.reviewsAndQuestions.master.domain.usecases

import app.data.reviews.ReviewsRepository

class ReviewsRepositoryHolder(
    internal val repository: ReviewsRepository
) {

}
