/*
 * Defines four fixed navigation values, each naming something to open.
 */
package ru.renlero.seller.returns.detail.master.domain.model

enum class ReturnActionNavigation {
    OPEN_VISUAL_LAYOUT,
    OPEN_DIALOG,
    OPEN_STEPPER,
    OPEN_COMPENSATION_SHEET
}
