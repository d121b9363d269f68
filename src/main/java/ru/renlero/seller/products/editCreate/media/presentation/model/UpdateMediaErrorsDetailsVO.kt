/*
 * One detail entry of a media update error: a code and message for a named item and its value.
 */
package ru.renlero.seller.products.editCreate.media.presentation.model

data class UpdateMediaErrorsDetailsVO(
    val code: UpdateMediaErrorsDetailCodeVO,
    val message: String,
    val name: UpdateMediaErrorsDetailNameVO,
    val value: String
)
