/*
 * Document states as shown in the presentation layer.
 */
package ru.renlero.seller.postings.carriages.detail.digitalDocument.presentation.model

enum class DocumentStatusVO {
    FORMING,
    FORMED,
    CONFIRMED,
    CONFIRMED_WITH_MISMATCH,
    UNKNOWN_ERROR,
    NOT_FOUND
}
