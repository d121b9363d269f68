package ru.renlero.seller.reviewsAndQuestions.master.domain.usecases

import app.domain.mapper.ReviewCounterMapper
import app.data.reviews.ReviewsRepository
import app.domain.model.ReviewsCounterVO

class  GetReviewCounterUseCase (
    private val repository: ReviewsRepository,
    private val mapper: ReviewCounterMapper
){
    suspend fun execute(): ReviewsCounterVO {
        // Positional mapping, so the order must match the constructor: not viewed, viewed,
        // processed.
        return repository.getReviewCounter().let { ReviewsCounterVO(it.notViewedCount, it.viewedCount, it.processedCount) }
    }
}
