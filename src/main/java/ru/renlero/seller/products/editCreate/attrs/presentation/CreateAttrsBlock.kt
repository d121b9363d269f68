/*
 * Emits MediaAction.MediaPickerEvent into the view model's event bus on "media_channel" from a
 * suspend call.
 */
package ru.renlero.seller.products.editCreate.attrs.presentation

import ru.renlero.seller.products.editCreate.media.presentation.MediaAction

internal class CreateAttrsBlock(private val viewModel: AttrsViewModel) {

    suspend operator fun invoke() {
        viewModel.eventBus.emit("media_channel", MediaAction.MediaPickerEvent)
    }
}
