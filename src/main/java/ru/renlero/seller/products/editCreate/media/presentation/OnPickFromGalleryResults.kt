/*
 * Validates every picked uri against the state's media validation attributes. It then hands all
 * results, together with the picker mode, to `applyUploadResults` in one call. An empty pick still
 * makes that call.
 */
package ru.renlero.seller.products.editCreate.media.presentation

import android.net.Uri
import ru.renlero.seller.products.editCreate.media.presentation.model.ItemType

internal suspend fun MediaViewModel.onPickFromGalleryResults(
    uris: List<Uri>,
    isSinglePicker: Boolean,
    itemType: ItemType
) {
    uris
        .map { uri ->
            mediaUploadValidator.validate(
                uri = uri,
                type = itemType,
                attrs = viewState.mediaValidationAttrs
            )
        }
        .also { applyUploadResults(it, isSinglePicker) }
}
