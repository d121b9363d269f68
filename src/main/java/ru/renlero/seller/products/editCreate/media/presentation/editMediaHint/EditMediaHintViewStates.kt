/*
 * Provides fixed sample states for the hint screen, which the composable singletons render with
 * actions ignored. Both states share one MediaValidationAttrsVO instance, and VIDEO_STATE differs
 * only in isVideo.
 */
package ru.renlero.seller.products.editCreate.media.presentation.editMediaHint

import com.google.android.gms.internal.mlkit_vision_common.CoreHelpers
import ru.renlero.seller.products.editCreate.media.presentation.model.MediaValidationAttrsVO

object EditMediaHintViewStates {

    val PHOTO_STATE = EditMediaHintViewState(
        mediaValidationAttrs = MediaValidationAttrsVO(
            imageFileExtensions = CoreHelpers.toList(arrayOf("jpeg", "jpg", "png")),
            videoFileExtensions = CoreHelpers.toList(arrayOf("mp4", "mov")),
            maxVideoFileSize = 5120L,
            maxVideoCoverFileSize = 20L,
            maxImageFileSize = 10,
            maxImageHeight = 4320,
            minImageHeight = 200,
            maxImageWidth = 7680,
            minImageWidth = 200,
            maxImagesCount = 15,
            maxVideosCount = 5,
            maxVideoCoversCount = 1,
        ),
    )
    /**
     * Must stay below PHOTO_STATE: object properties initialize from top to bottom, so moving this
     * up would read PHOTO_STATE before it is set.
     */
    val VIDEO_STATE = EditMediaHintViewState(
        isVideo = true,
        mediaValidationAttrs = PHOTO_STATE.mediaValidationAttrs,
    )
}
