/*
 * Each constant picks the set of analytics event names that the media picker logs for its camera,
 * gallery, Yandex, YouTube and cancel buttons. The choice depends on which screen opened the
 * picker. The optional reason defaults to null, and only COPY_MEDIA_UPLOAD sets it. A screen is
 * therefore named by its constant, and all five button events then come from that one constant.
 * Adding a screen means supplying all five names, because none of them has a default.
 */
package ru.renlero.seller.products.editCreate.media.presentation.model

@Suppress("MaxLineLength")
enum class PickMediaScreenType(
    val uploadFromCameraButtonAnalyticsName: String,
    val cancelButtonAnalyticsName: String,
    val uploadFromGalleryButtonAnalyticsName: String,
    val uploadFromYandexButtonAnalyticsName: String,
    val uploadFromYouTubeButtonAnalyticsName: String,
    val reason: String? = null
) {
    /**
     * Editing an existing product's photos uses unprefixed product_media names, while
     * CREATE_PRODUCT_PHOTO uses create_product_media names.
     */
    EDIT_PRODUCT_PHOTO(
        uploadFromCameraButtonAnalyticsName = "product_media_upload_camera",
        cancelButtonAnalyticsName = "product_media_upload_cancel",
        uploadFromGalleryButtonAnalyticsName = "product_media_upload_device",
        uploadFromYandexButtonAnalyticsName = "product_media_upload_yandex",
        uploadFromYouTubeButtonAnalyticsName = "product_media_upload_youtube"
    ),

    CREATE_PRODUCT_PHOTO(
        uploadFromCameraButtonAnalyticsName = "create_product_media_upload_camera",
        cancelButtonAnalyticsName = "create_product_media_upload_cancel",
        uploadFromGalleryButtonAnalyticsName = "create_product_media_upload_device",
        uploadFromYandexButtonAnalyticsName = "create_product_media_upload_yandex",
        uploadFromYouTubeButtonAnalyticsName = "create_product_media_upload_youtube",
    ),

    /**
     * Its five names match COPY_MEDIA_UPLOAD exactly, so only the reason field tells the two
     * apart.
     */
    CREATE_V1_MEDIA_UPLOAD(
        uploadFromCameraButtonAnalyticsName = "create_v1_media_upload_camera",
        cancelButtonAnalyticsName = "create_v1_media_upload_cancel",
        uploadFromGalleryButtonAnalyticsName = "create_v1_media_upload_device",
        uploadFromYandexButtonAnalyticsName = "create_v1_media_upload_yandex",
        uploadFromYouTubeButtonAnalyticsName = "create_v1_media_upload_youtube",
    ),

    /**
     * For video and video cover, the Yandex and YouTube names end in _link. The photo screens use
     * bare _yandex and _youtube.
     */
    EDIT_PRODUCT_VIDEO(
        uploadFromCameraButtonAnalyticsName = "product_video_upload_camera",
        cancelButtonAnalyticsName = "product_video_upload_cancel",
        uploadFromGalleryButtonAnalyticsName = "product_video_upload_device",
        uploadFromYandexButtonAnalyticsName = "product_video_upload_yandex_link",
        uploadFromYouTubeButtonAnalyticsName = "product_video_upload_youtube_link",
    ),

    EDIT_PRODUCT_VIDEO_COVER(
        uploadFromCameraButtonAnalyticsName = "product_video_cover_upload_camera",
        cancelButtonAnalyticsName = "product_video_cover_upload_cancel",
        uploadFromGalleryButtonAnalyticsName = "product_video_cover_upload_device",
        uploadFromYandexButtonAnalyticsName = "product_video_cover_upload_yandex_link",
        uploadFromYouTubeButtonAnalyticsName = "product_video_cover_upload_youtube_link",
    ),

    /**
     * Reuses every CREATE_V1_MEDIA_UPLOAD button name and adds reason "copy_own". Any analytics
     * split between a copy flow and a plain create flow must therefore read reason, not the event
     * names.
     */
    COPY_MEDIA_UPLOAD(
        uploadFromCameraButtonAnalyticsName = "create_v1_media_upload_camera",
        cancelButtonAnalyticsName = "create_v1_media_upload_cancel",
        uploadFromGalleryButtonAnalyticsName = "create_v1_media_upload_device",
        uploadFromYandexButtonAnalyticsName = "create_v1_media_upload_yandex",
        uploadFromYouTubeButtonAnalyticsName = "create_v1_media_upload_youtube",
        reason = "copy_own"
    )
}
