/*
 * Holds one snapshot of the questions tab: loading and error flags, paged question items, search
 * text, the selected status filter and the counters. The overridden fields come from ReviewsState,
 * so code written against that interface can read this state too.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation

import app.domain.model.QuestionItem
import app.domain.model.QuestionsCounterVO
import pagination.ComposePaginationState
import ru.renlero.seller.reviewsAndQuestions.common.presentation.model.QuestionStatusVO

/**
 * Every field has a default, so QuestionsViewState() means not loading, no error, an empty search,
 * NEW selected and no counters. As a data class, copy() changes single fields and equals()
 * compares by value.
 */
data class QuestionsViewState(
        override val isLoading: Boolean = false,
        override val isError: Boolean = false,
        override val isNoInternetError: Boolean = false,
        val isEmpty: Boolean = false,
        override val emptyMsgResId: Int? = null,
        val isRefreshing: Boolean = false,
        override val itemsToCollapse: List<String> = emptyList(),
        override val paginationState: ComposePaginationState<QuestionItem> = ComposePaginationState(),
        val lastPublishedAt: Long? = null,
        val search: String = "",
        val selectedStatus: QuestionStatusVO = QuestionStatusVO.NEW,
        val counter: QuestionsCounterVO? = null,
        val badgeCounter: Int? = null,
        override val shouldScrollListToTop: Boolean = false,
) : ReviewsState<QuestionItem>
