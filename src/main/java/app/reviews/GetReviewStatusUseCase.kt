/*
 * Reads the review status kept by the review repository and returns its presentation counterpart.
 */
package app.reviews

import javax.inject.Inject

import app.data.reviews.ReviewsRepository
import app.presentation.mapper.ReviewStatusMapper

import ru.renlero.seller.reviewsAndQuestions.api.data.model.response.ReviewStatusDTO
import ru.renlero.seller.reviewsAndQuestions.master.presentation.model.ReviewStatusVO

class GetReviewStatusUseCase @Inject constructor(
  private val repository: ReviewsRepository,
  private val mapper: ReviewStatusMapper
) {

  fun getReviewStatus(): ReviewStatusVO {
    // Each of the four known statuses maps to the VO of the same name; any other value falls to
    // the else branch and yields ALL, so callers always get a status.
    return when (repository.getReviewStatus()) {
      ReviewStatusDTO.NOT_VIEWED -> ReviewStatusVO.NOT_VIEWED
      ReviewStatusDTO.VIEWED -> ReviewStatusVO.VIEWED
      ReviewStatusDTO.PROCESSED -> ReviewStatusVO.PROCESSED
      ReviewStatusDTO.ALL -> ReviewStatusVO.ALL
      else -> ReviewStatusVO.ALL
    }
  }
}
