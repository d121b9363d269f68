/*
 * Two outcomes of moving a product: moved or not moved.
 */
package ru.renlero.seller.postings.postings.split.master.presentation

enum class AfterMovingAction {
    PRODUCT_MOVED,
    PRODUCT_NOT_MOVED
}
