/*
 * Carriage statuses for the presentation layer, with one helper that groups some of them as
 * shipped.
 */
package ru.renlero.seller.postings.carriages.detail.master.presentation.model

enum class CarriageStatusVO {
    EMPTY,

    NEW,

    AWAITING_RETRY,

    IN_PROCESS,

    SUCCESS,

    PENDING,

    ERROR,

    RECEIVED,

    FORMED,

    SENDED,

    COMPLETED,

    COMPLETION_ENQUEUED,
    COMPLETION_PROCESSING,
    COMPLETION_FAILED,

    CANCELATION_ENQUEUED,
    CANCELATION_PROCESSING,
    CANCELATION_FAILED;

    /**
     * True only for FORMED, SENDED and RECEIVED, so COMPLETED and every other value return false.
     */
    fun isShipped() = when(this) {
        FORMED -> true
        SENDED -> true
        RECEIVED -> true
        else -> false
    }
}
