/*
 * Tells which product identifier, SKU or article, a SkuArticleProductClick refers to.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation

enum class SelectNumberProduct {
    SKU,
    ARTICLE
}
