/*
 * Holds the picker's menu items; this default applies until OnArgsTaken replaces it.
 */
package ru.renlero.seller.products.editCreate.media.presentation.pickMedia

data class PickMediaViewState(
    val menuItems: List<PickMediaItem> = listOf(
        PickMediaItem.GALLERY,
        PickMediaItem.CAMERA,
        PickMediaItem.CANCEL
    )
)
