/*
 * Holds a fixed view state with all five options in menu order, cancel last, which the preview
 * renders.
 */
package ru.renlero.seller.products.editCreate.media.presentation.pickMedia

internal object PickMediaItems {
    val items = PickMediaViewState(
        listOf(
            PickMediaItem.GALLERY,
            PickMediaItem.YANDEX,
            PickMediaItem.YOUTUBE,
            PickMediaItem.CAMERA,
            PickMediaItem.CANCEL,
        )
    )
}
