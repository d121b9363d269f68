/*
 * Lists seven action kinds; declaration order fixes each constant's ordinal.
 */
package ru.renlero.seller.returns.detail.master.presentation.model

enum class ActionType {
    DECLINATION,
    PARTIAL_COMPENSATION,
    INSPECTION,
    FULL_COMPENSATION,
    RFBS_COMPENSATION,
    RFBS_APPROVE_RETURN,
    RFBS_APPROVE_COMPENSATION
}
