/*
 * Pairs a list of imported items with a list of errors from one media upload.
 */
package ru.renlero.seller.products.editCreate.media.presentation.model

data class UploadMediaFromYandexVO(
    val errors: List<ErrorsVO>,
    val items: List<ItemsVO>
)
