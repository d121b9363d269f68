package ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.presentation

import pagination.ComposePaginationState
import qa.model.AnswerItem

/**
 * The answers list of the question detail screen: the loaded pages and whether the first page is
 * loading, being refreshed or failed.
 */
data class PaginationState(
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val isError: Boolean = false,
    val pagination: ComposePaginationState<AnswerItem> = ComposePaginationState(),
)
