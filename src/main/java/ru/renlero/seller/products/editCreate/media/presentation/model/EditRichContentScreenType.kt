/*
 * Editor flows for rich content, each holding a hint-click analytics name; COPY_PRODUCT reuses the
 * CREATE_PRODUCT name.
 */
package ru.renlero.seller.products.editCreate.media.presentation.model

enum class EditRichContentScreenType(
    private val hintClickAnalyticsName: String,
) {
    CREATE_PRODUCT(hintClickAnalyticsName = "create_media_product_hint"),
    EDIT_PRODUCT(hintClickAnalyticsName = "edit_media_product_hint"),
    COPY_PRODUCT(hintClickAnalyticsName = "create_media_product_hint")
}
