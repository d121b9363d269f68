package ru.renlero.seller.products.editCreate.media.presentation

import app.core.time.UiText
import ru.renlero.seller.products.common.api.presentation.model.VideoType
import ru.renlero.seller.products.editCreate.media.presentation.model.ColorSample
import ru.renlero.seller.products.editCreate.media.presentation.model.ItemsVO
import ru.renlero.seller.products.editCreate.media.presentation.model.MediaState
import ru.renlero.seller.products.editCreate.media.presentation.model.YandexTypeVO

/** A file taken from a cloud-disk link as a media item: a photo for IMAGES, a video link for VIDEOS and VIDEO_COVER. */
internal fun ItemsVO.toItem(type: YandexTypeVO): ColorSample = when (type) {
    YandexTypeVO.IMAGES -> ColorSample.UrlPhotoItem(url = url, title = name)
    YandexTypeVO.VIDEOS, YandexTypeVO.VIDEO_COVER ->
        ColorSample.UrlVideoItem(url = url, title = name, videoUrl = url, videoType = VideoType.VideoUrl, isPrimary = false)
}

/** The files of a link some of which failed the checks: a failed one is kept with its check's text as its error. */
internal fun List<ItemsVO>.toItems(type: YandexTypeVO): List<ColorSample> = map { item ->
    val error = item.validationError ?: return@map item.toItem(type)
    ColorSample.ShortMediaItem(
        url = item.url,
        title = item.name,
        state = MediaState.ErrorState(UiText.ResourceText(error.textId), canReload = false, isServerError = true),
    )
}
