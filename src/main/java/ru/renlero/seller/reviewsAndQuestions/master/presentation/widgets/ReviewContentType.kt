/*
 * Three kinds of review list content: error, item and loading.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets

internal enum class ReviewContentType {
    Error,
    Item,
    Loading
}
