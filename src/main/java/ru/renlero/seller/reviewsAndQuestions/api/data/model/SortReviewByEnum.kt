/*
 * Lists the orders reviews can be sorted in: new, useful, best, worst.
 */
package ru.renlero.seller.reviewsAndQuestions.api.data.model

enum class SortReviewByEnum {
    NEW,
    USEFUL,
    BEST,
    WORST;

    companion object
}
