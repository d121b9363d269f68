/*
 * Cancel modes; PARTIAL_CANCEL makes acceptance depend on a positive counter.
 */
package ru.renlero.seller.postings.postings.cancel.presentation.model

enum class CancelType {
    DEFAULT_CANCEL,
    PARTIAL_CANCEL
}
