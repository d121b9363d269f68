/*
 * No-argument function bound to a MediaViewModel that deletes the selected media, clears the
 * selection and reopens the picker that matches the current item type.
 */
package ru.renlero.seller.products.editCreate.media.presentation

import kotlin.jvm.internal.FunctionReferenceImpl
import ru.renlero.seller.products.editCreate.media.presentation.model.ItemType

/** Adapted [MediaViewModel] function reference. */
internal class OnLoadOtherMediaFunction(model: Any?) :
    FunctionReferenceImpl(0, model, MediaViewModel::class.java, "onLoadOtherMedia", "onLoadOtherMedia()V", 0), Function0<Any?> {
    override fun invoke() {
        val model = this.receiver as MediaViewModel
        val mediaId = model.selectedMediaId
        model.deleteMedia(mediaId)

        // Cleared after deletion so selectedMediaId no longer names the removed item.
        model.selectedMediaId = ""

        val itemType = model.viewState.currentMediaItemType
        // With no current item type the video picker opens, the same as for VideoType.
        if (itemType == null) {
            model.onVideoPickClick()
        } else {
            when (itemType) {
                is ItemType.ColorSampleType -> model.onColorSamplePickClick()
                is ItemType.PhotoType -> model.onImagesPickClick()
                is ItemType.VideoType -> model.onVideoPickClick()
                is ItemType.VideoCoverType -> model.onVideoCoverPickClick()
            }
        }
    }
}
