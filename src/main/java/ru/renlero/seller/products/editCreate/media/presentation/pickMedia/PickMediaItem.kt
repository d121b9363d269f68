/*
 * Lists the five menu options, each with a string resource for its label and an optional drawable.
 * Only the gallery option sets an icon, and the others keep the null default.
 */
package ru.renlero.seller.products.editCreate.media.presentation.pickMedia

import ru.renlero.seller_app.R

enum class PickMediaItem(
    val textResource: Int,
    val iconResource: Int? = null
) {
    GALLERY(
        textResource = R.string.pick_media_from_gallery,
        iconResource = R.drawable.ic_m_upload
    ),
    YANDEX(
        textResource = R.string.pick_media_link_from_yandex,
    ),
    YOUTUBE(
        textResource = R.string.pick_media_from_youtube,
    ),
    CAMERA(
        textResource = R.string.pick_media_from_camera,
    ),
    CANCEL(
        textResource = R.string.pick_media_cancel,
    ),
}
