/*
 * Create and edit flows for the Yandex picker, each with its own hint-click analytics event name.
 */
package ru.renlero.seller.products.editCreate.media.presentation.model

enum class PickFromYandexScreenType(
    val hintClickAnalyticsName: String,
) {
    CREATE_PRODUCT(hintClickAnalyticsName = "create_media_upload_yandex_start"),
    EDIT_PRODUCT(hintClickAnalyticsName = "media_upload_yandex_start");
}
