package ru.renlero.seller.products.editCreate.media.presentation

import app.core.time.UiText
import ru.renlero.seller.products.editCreate.media.domain.MediaUploadValidator.ValidationResult
import ru.renlero.seller.products.editCreate.media.presentation.model.ColorSample
import ru.renlero.seller.products.editCreate.media.presentation.model.ItemType
import ru.renlero.seller.products.editCreate.media.presentation.model.MediaState
import ru.renlero.seller.products.editCreate.media.presentation.model.ValidationErrorVO

/**
 * Adds the checked files of a gallery pick or a camera shot to the media of the kind being picked, as the
 * cloud-disk pick does (photos and videos in front, the colour sample and the video cover replaced; a single
 * picker gives one file), a file that failed the checks kept with its check's text; then sends the new files up.
 */
internal suspend fun MediaViewModel.applyUploadResults(results: List<ValidationResult>, isSinglePicker: Boolean) {
    val itemType = viewState.currentMediaItemType ?: return
    val items = (if (isSinglePicker) results.take(1) else results).map { result ->
        when (result) {
            is ValidationResult.FileResult.Photo -> ColorSample.ShortMediaItem(title = result.file?.name, file = result.file)
            is ValidationResult.FileResult.Video -> ColorSample.DetailedMediaItem(title = result.name, file = result.file, preview = result.preview)
            is ValidationResult.InvalidType -> result.fileName.failed(ValidationErrorVO.INVALID_FORMAT)
            is ValidationResult.InvalidWeight -> result.fileName.failed(ValidationErrorVO.INVALID_FILE_SIZE)
            is ValidationResult.InvalidWidth -> result.fileName.failed(ValidationErrorVO.INVALID_DIMENSIONS)
            is ValidationResult.InvalidHeight -> result.fileName.failed(ValidationErrorVO.INVALID_DIMENSIONS)
        }
    }
    if (items.isEmpty()) return
    val state = viewState
    viewState = when (itemType) {
        is ItemType.ColorSampleType -> state.withColorSample(items.first())
        is ItemType.PhotoType -> state.withPhotoList(items + state.photoList)
        is ItemType.VideoCoverType -> state.withVideoCover(items.first())
        is ItemType.VideoType -> state.addVideos(items)
    }
    uploadMedia()
}

private fun String?.failed(error: ValidationErrorVO): ColorSample =
    ColorSample.ShortMediaItem(title = this, state = MediaState.ErrorState(UiText.ResourceText(error.textId), canReload = false, isServerError = false))
