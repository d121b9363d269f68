/*
 * Status values for a stepper: none, stepper, or complete.
 */
package ru.renlero.seller.returns.detail.stepper.presentation.model

enum class StepperStatusVO {
    NONE, STEPPER, COMPLETE
}
