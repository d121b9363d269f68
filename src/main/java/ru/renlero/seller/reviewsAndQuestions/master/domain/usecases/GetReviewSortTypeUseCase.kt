/*
 * Reads the saved review sort order from the repository and turns it into the presentation sort
 * option, with one branch for each stored value.
 */
package ru.renlero.seller.reviewsAndQuestions.master.domain.usecases

import app.data.reviews.ReviewsRepository
import app.presentation.mapper.ReviewSortMapper
import ru.renlero.seller.reviewsAndQuestions.api.data.model.SortReviewByEnum
import ru.renlero.seller.reviewsAndQuestions.master.presentation.model.ReviewsSortTypeVO

class GetReviewSortTypeUseCase(
    val repository: ReviewsRepository,
    private val mapper: ReviewSortMapper,
) {

    /**
     * The when covers every value, so a new stored sort value must get a branch here before this
     * compiles.
     */
    fun getSortType(): ReviewsSortTypeVO {
        return repository.getSortOrder()
            .let { sortType ->
                when (sortType) {
                    SortReviewByEnum.NEW -> ReviewsSortTypeVO.NEW
                    SortReviewByEnum.USEFUL -> ReviewsSortTypeVO.USEFUL
                    SortReviewByEnum.BEST -> ReviewsSortTypeVO.BEST
                    SortReviewByEnum.WORST -> ReviewsSortTypeVO.WORST
                }
            }
    }
}
