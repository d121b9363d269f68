/*
 * Immutable state for a question-detail screen, covering load and error flags, the question,
 * answer pagination, pending side effects and the typed answer. Every update goes through copy and
 * returns a new instance.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.presentation

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.mutableStateListOf
import pagination.ComposePaginationState
import qa.model.AnswerItem
import qa.model.QuestionDetailVO
import sideeffect.SideEffect

/**
 * Copy is shallow, so an instance copied without a new sideEffects keeps the same list object.
 */
data class QuestionDetailViewState(
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val isError: Boolean = false,
    val isInternetError: Boolean = false,
    val isMinTextSizeError: Boolean = false,
    val item: QuestionDetailVO? = null,
    val paginationState: PaginationState = PaginationState(true),
    val sideEffects: SnapshotStateList<SideEffect> = SnapshotStateList(),
    val answerText: String = ""

) {
    /**
     * Set at construction, so every copy recomputes it: "a" gives true, while "" and "ab" give
     * false.
     */
    val isSingleCharacterAnswer: Boolean = answerText.length == 1

    // Replaces the pending side effects with a new state list holding only this one.
    fun addSideEffect(sideEffect: SideEffect): QuestionDetailViewState =
        this.copy(sideEffects = mutableStateListOf(sideEffect))

    /**
     * Keeps the other pagination fields but always clears the loading and error flags.
     */
    fun withPaginationUpdate(pagination: ComposePaginationState<AnswerItem>) = copy(
        paginationState = paginationState.copy(
            isError = false,
            isLoading = false,
            pagination = pagination
        )
    )

    /**
     * Swaps in the whole pagination state, so unlike withPaginationUpdate no flags are reset.
     */
    fun withPaginationState(pagination: PaginationState): QuestionDetailViewState = copy(paginationState = pagination)
}
