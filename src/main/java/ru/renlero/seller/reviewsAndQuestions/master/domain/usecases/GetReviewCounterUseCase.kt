package ru.renlero.seller.reviewsAndQuestions.master.domain.usecases

import app.domain.mapper.ReviewCounterMapper
import app.data.reviews.ReviewsRepository
import app.domain.model.ReviewsCounterVO

class  GetReviewCounterUseCase (
    private val repository: ReviewsRepository,
    private val mapper: ReviewCounterMapper
){
    suspend fun execute(): ReviewsCounterVO {
        // Positional mapping, so the order must match the constructor: total, processed,
        // unprocessed.
        return repository.getReviewCounter().let { ReviewsCounterVO(it.total, it.processed, it.unprocessed) }
    }
}
