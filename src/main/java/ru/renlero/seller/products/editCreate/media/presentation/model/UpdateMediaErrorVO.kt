/*
 * Describes a failed media update through one error code, a message and a list of detail entries.
 */
package ru.renlero.seller.products.editCreate.media.presentation.model

data class UpdateMediaErrorVO(
    val code: UpdateMediaErrorCode,
    val details: List<UpdateMediaErrorsDetailsVO>,
    val message: String
)
