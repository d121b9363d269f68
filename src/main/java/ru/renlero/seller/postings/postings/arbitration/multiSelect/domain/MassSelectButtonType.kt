/*
 * Resolved button kinds: arbitration values enable the previous page, delivery values the next.
 */
package ru.renlero.seller.postings.postings.arbitration.multiSelect.domain

enum class MassSelectButtonType {
    NONE, DELIVERY, ARBITRATION, ARBITRATION_DELIVERY
}
