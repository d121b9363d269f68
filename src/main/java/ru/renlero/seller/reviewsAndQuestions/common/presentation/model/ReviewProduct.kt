/*
 * Product a review refers to, given by SKU, URL, article and title as plain strings.
 */
package ru.renlero.seller.reviewsAndQuestions.common.presentation.model

data class ReviewProduct(
    val itemSku: String,
    val itemUrl: String,
    val itemArticle: String,
    val itemTitle: String
)
