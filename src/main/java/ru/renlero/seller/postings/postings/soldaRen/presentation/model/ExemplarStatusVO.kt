/*
 * Lists three exemplar statuses: shippable, not shippable, or under validation.
 */
package ru.renlero.seller.postings.postings.soldaRen.presentation.model

enum class ExemplarStatusVO {
    SHIP_AVAILABLE,
    SHIP_NOT_AVAILABLE,
    VALIDATION_IN_PROGRESS
}
