/*
 * Lists the three states a question list entry can be in.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets

enum class QuestionContentType {
    Error, Item, Loading;
}
