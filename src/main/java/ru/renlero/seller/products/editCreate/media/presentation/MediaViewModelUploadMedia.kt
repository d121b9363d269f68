package ru.renlero.seller.products.editCreate.media.presentation

import ru.renlero.seller.products.editCreate.media.presentation.model.ColorSample
import ru.renlero.seller.products.editCreate.media.presentation.model.MediaState
import ru.renlero.seller.products.editCreate.media.presentation.model.MediaVO

// Sends the local files of photos and videos that are not in an error state to the upload manager
internal suspend fun MediaViewModel.uploadMedia() {
    // Only photo items that have a local file, no remote URL and are not in an error state are sent.
    val photos  = stateOf(this).photoList.filterIsInstance<ColorSample.ShortMediaItem>()
        .filter { it.file != null && it.url == null && it.state !is MediaState.ErrorState }
        .map {
            // Never throws, because the filter above drops null files; the elvis only gives the
            // lambda a non-null type.
            MediaVO.PhotoVO(id = it.id, file = it.file ?: throw IllegalStateException("File is null"))
        }.toMutableList()

    // Videos that already have a remote URL are on the server and are skipped.
    val videos  = currentState.videoList.filterIsInstance<ColorSample.DetailedMediaItem>()
        .filter { it.file != null && it.url == null && it.state !is MediaState.ErrorState }
        .map { MediaVO.VideoVO(id = it.id, file = it.file ?: throw IllegalStateException("File is null"), name = it.title) }
        .toMutableList()

    // The cover goes in the video batch and the color sample in the photo batch; each is skipped
    // if it has a remote URL, is in error or has no file.
    val videoCover = currentState.videoCover

    if (videoCover is ColorSample.DetailedMediaItem) {
        if (videoCover.url == null && videoCover.state !is MediaState.ErrorState)
            videoCover.file?.let { file ->
                videos.add(
                    MediaVO.VideoVO(id = videoCover.id, file = file, name = videoCover.title)
                )
            }
    }

    val colorSample = currentState.colorSample

    if (colorSample is ColorSample.ShortMediaItem) {
        if (colorSample.url == null && colorSample.state !is MediaState.ErrorState)
            colorSample.file?.let { file ->
                photos.add(
                    MediaVO.PhotoVO(id = colorSample.id, file = file)
                )
            }
    }

    // Both calls always run, even when a list is empty.
    uploadMediaManager.uploadPhoto(photos)
    uploadMediaManager.uploadVideo(videos)
}
