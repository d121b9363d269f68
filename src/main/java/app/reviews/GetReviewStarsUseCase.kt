/*
 * Turns the review ids stored in the repository into star values.
 */
package app.reviews

import javax.inject.Inject

import app.presentation.mapper.ReviewStarsMapper
import app.data.reviews.ReviewsRepository

import ru.renlero.seller.reviewsAndQuestions.master.presentation.model.ReviewStarsVO

class GetReviewStarsUseCase @Inject constructor(
  private val repository: ReviewsRepository,
  private val mapper: ReviewStarsMapper
) {

  fun getStars(): ArrayList<ReviewStarsVO> {
    // Each id is taken as a 1-based position in ReviewStarsVO, so id 1 gives the first constant;
    // an id of 0 or above the constant count throws.
    return repository.getReviewIds().mapTo(ArrayList()) { ReviewStarsVO.values()[it - 1] }
  }
}
