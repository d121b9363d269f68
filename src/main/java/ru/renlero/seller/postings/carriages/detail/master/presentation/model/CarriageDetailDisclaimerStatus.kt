/*
 * Enumerates three disclaimer states: a failed digital sign, a digital approval and a printed
 * approval.
 */
package ru.renlero.seller.postings.carriages.detail.master.presentation.model

enum class CarriageDetailDisclaimerStatus {
    DIGITAL_SIGN_FAILED,
    DIGITAL_APPROVED,
    PRINTED_APPROVED
}
