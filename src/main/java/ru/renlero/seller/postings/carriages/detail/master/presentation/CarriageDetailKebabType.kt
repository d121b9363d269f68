package ru.renlero.seller.postings.carriages.detail.master.presentation

import app.postings.ui.KebabType

/**
 * Which items the carriage detail's kebab offers: the container marks (ENTRUSTED), the waybill
 * (DIGITAL) and cancelling the act (CANCEL), each combination of them, or no kebab.
 */
enum class CarriageDetailKebabType : KebabType {
    NO_KEBAB,
    ENTRUSTED_DIGITAL_CANCEL,
    ENTRUSTED_DIGITAL,
    ENTRUSTED_CANCEL,
    DIGITAL_CANCEL,
    ENTRUSTED,
    DIGITAL,
    CANCEL,
}
