/*
 * Read-only contract shared by the per-tab states so list screens can read loading, error, empty
 * and pagination fields generically.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation

import pagination.ComposePaginationState

interface ReviewsState<T> {

  val isLoading: Boolean

  val isError: Boolean

  val emptyMsgResId: Int?

  val itemsToCollapse: List<String>

  val paginationState: ComposePaginationState<T>

  val shouldScrollListToTop: Boolean

  val isNoInternetError: Boolean
}
