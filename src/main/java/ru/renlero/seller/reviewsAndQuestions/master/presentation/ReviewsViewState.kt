/*
 * Holds the reviews tab state, including its paged list, sort, status and star filters, counters
 * and flags. The list-related fields are exposed through the ReviewsState contract. The body
 * values are derived from the selected status and stars each time an instance is built, so every
 * copy recomputes them. Because they are declared in the body rather than the constructor, they do
 * not take part in equals or copy.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation

import app.domain.model.ReviewStarsData
import app.domain.model.ReviewsCounterVO
import pagination.ComposePaginationState
import ru.renlero.seller.reviewsAndQuestions.common.presentation.model.ReviewItem
import ru.renlero.seller.reviewsAndQuestions.master.presentation.model.ReviewStatusVO
import ru.renlero.seller.reviewsAndQuestions.master.presentation.model.ReviewsSortTypeVO

data class ReviewsViewState(
  override val isLoading: Boolean = false,
  override val isError: Boolean = false,
  override val isNoInternetError: Boolean = false,
  val isEmpty: Boolean = false,
  override val emptyMsgResId: Int? = null,
  val isRefreshing: Boolean = false,
  override val itemsToCollapse: List<String> = emptyList(),
  override val paginationState: ComposePaginationState<ReviewItem> = ComposePaginationState(),
  val search: String = "",
  val sortBy: ReviewsSortTypeVO? = null,
  val selectedStatus: ReviewStatusVO = ReviewStatusVO.NOT_VIEWED,
  val selectedStarData: ReviewStarsData = ReviewStarsData(),
  val counter: ReviewsCounterVO? = null,
  val badgeCounter: Int? = null,
  override val shouldScrollListToTop: Boolean = false,
): ReviewsState<ReviewItem> {

  val isAllStatus = selectedStatus == ReviewStatusVO.ALL
  /**
   * The default NOT_VIEWED status already counts as an active filter, so this is true even with no
   * stars chosen. Only ALL with an empty star set gives false.
   */
  val hasActiveStarFilter = !isAllStatus || selectedStarData.stars.isNotEmpty()
  /**
   * Each of these two flags is true for ALL and for the one named status, so for example PROCESSED
   * makes isAllOrProcessed true and isAllOrViewed false.
   */
  val isAllOrViewed = isAllStatus || selectedStatus == ReviewStatusVO.VIEWED
  val isAllOrProcessed = isAllStatus || selectedStatus == ReviewStatusVO.PROCESSED

}
