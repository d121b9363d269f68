/*
 * Lists every review sort choice, in enum declaration order, as default dialog content.
 */
package ru.renlero.seller.reviewsAndQuestions.reviewSort.presentation

import ru.renlero.seller.reviewsAndQuestions.api.data.model.SortReviewByEnum

val allSortOptions = ArrayList(SortReviewByEnum.values().asList())
