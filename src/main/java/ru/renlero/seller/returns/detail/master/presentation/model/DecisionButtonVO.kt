/*
 * One decision button: its label, a PRIMARY or SECONDARY style, and a string id.
 */
package ru.renlero.seller.returns.detail.master.presentation.model

data class DecisionButtonVO(
    val text: String,
    val variant: ButtonVariantVO,
    val id: String
)
