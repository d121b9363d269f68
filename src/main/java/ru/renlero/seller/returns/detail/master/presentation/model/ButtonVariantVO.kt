/*
 * Two button styles; each decision button picks one through its variant field.
 */
package ru.renlero.seller.returns.detail.master.presentation.model

enum class ButtonVariantVO {
    PRIMARY,
    SECONDARY
}
