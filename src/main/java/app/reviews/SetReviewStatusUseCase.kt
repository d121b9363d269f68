/*
 * Converts a presentation review status to its DTO and saves it in the review repository, from
 * which GetReviewStatusUseCase reads it.
 */
package app.reviews

import javax.inject.Inject

import app.data.reviews.ReviewsRepository
import app.presentation.mapper.ReviewStatusMapper

import ru.renlero.seller.reviewsAndQuestions.api.data.model.response.ReviewStatusDTO
import ru.renlero.seller.reviewsAndQuestions.master.presentation.model.ReviewStatusVO

class SetReviewStatusUseCase @Inject constructor(
  private val repository: ReviewsRepository,
  private val mapper: ReviewStatusMapper
) {

  fun setReviewStatus(reviewStatus: ReviewStatusVO?) {
    val status =
      when (reviewStatus) {
        ReviewStatusVO.ALL -> ReviewStatusDTO.ALL
        ReviewStatusVO.PROCESSED -> ReviewStatusDTO.PROCESSED
        ReviewStatusVO.VIEWED -> ReviewStatusDTO.VIEWED
        ReviewStatusVO.NOT_VIEWED -> ReviewStatusDTO.NOT_VIEWED
        // A null argument is stored as ALL, the same value the reader returns for statuses it does
        // not recognise.
        null -> ReviewStatusDTO.ALL
      }
    repository.setReviewStatus(status)
  }
}
