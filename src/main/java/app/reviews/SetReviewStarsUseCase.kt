/*
 * Saves the chosen star ratings to the review repository as their numeric counts.
 */
package app.reviews

import javax.inject.Inject

import app.data.reviews.ReviewsRepository
import app.presentation.mapper.ReviewStarsMapper

import ru.renlero.seller.reviewsAndQuestions.master.presentation.model.ReviewStarsVO

class SetReviewStarsUseCase @Inject constructor(
  private val repository: ReviewsRepository,
  private val mapper: ReviewStarsMapper
) {

  fun setStars(starList: List<ReviewStarsVO>) {
    // Each VO is stored by its starsCount, which GetReviewStarsUseCase later turns back into a VO
    // by using it as a 1-based index.
    return repository.setSelectedReviewIds(starList.mapTo(ArrayList()) { it.starsCount })
  }
}
