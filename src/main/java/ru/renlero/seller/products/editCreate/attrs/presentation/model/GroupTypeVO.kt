/*
 * Enum of four attribute groups with UNDEFINED among them; the empty companion object lets
 * extension functions attach to GroupTypeVO itself.
 */
package ru.renlero.seller.products.editCreate.attrs.presentation.model

enum class GroupTypeVO {
    REQUIRED,
    VARIANT,
    ADDITIONAL,
    UNDEFINED;

    companion object
}
