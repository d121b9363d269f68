package mediautils

import ru.renlero.seller.products.editCreate.media.presentation.model.ColorSample

/** Whether the media step holds at least one photo. */
fun hasPhotos(photos: List<ColorSample>): Boolean = photos.isNotEmpty()
