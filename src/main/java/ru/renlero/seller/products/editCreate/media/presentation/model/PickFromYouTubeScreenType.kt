/*
 * Create and edit flows for the YouTube picker, each with its own hint-click analytics event name.
 */
package ru.renlero.seller.products.editCreate.media.presentation.model

enum class PickFromYouTubeScreenType(
    val hintClickAnalyticsName: String,
) {
    CREATE_PRODUCT(hintClickAnalyticsName = "create_media_upload_youtube_start"),
    EDIT_PRODUCT(hintClickAnalyticsName = "media_upload_youtube_start");
}
