/*
 * Two visual variants for stepper buttons: primary and secondary.
 */
package ru.renlero.seller.returns.detail.stepper.presentation.model

enum class StepperButtonVariantVO {
    PRIMARY, SECONDARY
}
