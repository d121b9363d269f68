/*
 * Names the product form fields, plus the attribute and common error kinds, as a closed set.
 */
package ru.renlero.seller.products.editCreate.info.presentation.model

enum class EditProductAttrsFieldVO {
    LENGHT,
    HEIGHT,
    NAME,
    OFFER_ID,
    OLD_PRICE,
    PRICE,
    VAT,
    WEIGHT,
    WIDTH,
    INVALID_ADDITIONAL_ATTRIBUTE_MODEL,
    INVALID_MEDIA_ATTRIBUTE_MODEL,
    COMMON_FIELD_ERROR,
}
