/*
 * Returns true only for a PaginationItem whose AnswerItem value has id 0; a null value gives
 * false.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.presentation

import pagination.PaginationItem
import qa.model.AnswerItem

internal class RemoveAnswerFilter : (Any) -> Boolean {
    override fun invoke(item: Any): Boolean {
        return ((item as PaginationItem<*>).value as AnswerItem?)?.id == 0
    }
}
