/*
 * A named media URL with an optional ValidationErrorVO, which is null when none is attached.
 */
package ru.renlero.seller.products.editCreate.media.presentation.model

data class ItemsVO (
    val name: String,
    val url: String,
    val validationError: ValidationErrorVO?
)
