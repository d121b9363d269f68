/*
 * Processing states of a label, from pending and in-process to completed or failed.
 */
package ru.renlero.seller.postings.postings.common.presentation.model

enum class LabelStatusVO {
    PENDING,
    IN_PROCESS,
    COMPLETED,
    FAILED
}
