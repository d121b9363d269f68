/*
 * Retries the upload of one media item by id. It marks the item in the state and finds it in the
 * pre-update snapshot. The item's file is then sent through the photo or the video upload path.
 */
package ru.renlero.seller.products.editCreate.media.presentation

import ru.renlero.seller.products.editCreate.media.presentation.model.ColorSample
import ru.renlero.seller.products.editCreate.media.presentation.model.MediaVO

private suspend fun MediaViewModel.onReloadClick(mediaId: String) {
    val viewState = viewState()
    setViewState(viewState.updateMediaItemAction(mediaId))
    // The search order is color sample, video cover, photos, then videos. The first match wins.
    val item: ColorSample? =
        viewState.colorSample.takeIf { it?.id == mediaId }
            ?: viewState.videoCover.takeIf { it?.id == mediaId }
            ?: viewState.photoList.find { it.id == mediaId }
            ?: viewState.videoList.find { it.id == mediaId }
    // An item with no file, or one of another kind, uploads nothing.
    when (item) {
        is ColorSample.ShortMediaItem ->
            item.file?.let { uploadMediaManager.uploadPhoto(listOf(MediaVO.PhotoVO(id = mediaId, file = it))) }

        is ColorSample.DetailedMediaItem ->
            item.file?.also {
                // Video retries carry the item's title, while photo retries do not.
                uploadMediaManager.uploadVideo(listOf(MediaVO.VideoVO(mediaId, it, item.title)))
            }

        else -> null
    }
}
