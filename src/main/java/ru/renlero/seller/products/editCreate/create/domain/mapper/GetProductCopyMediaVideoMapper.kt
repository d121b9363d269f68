package ru.renlero.seller.products.editCreate.create.domain.mapper

import media.MediaItem
import models.ParsedVideoUrl
import app.money2.MoneyFactory
import app.common.TextParser
import ru.renlero.seller.products.common.api.presentation.model.VideoType
import ru.renlero.seller.products.editCreate.create.data.model.GetProductCopyMediaVideoDTO

class GetProductCopyMediaVideoMapper(
    private val videoUrlParser: TextParser,
    private val currencyHelper: MoneyFactory
) {
    fun toMediaVideo(video: GetProductCopyMediaVideoDTO, isCover: Boolean): MediaItem.Video {
        val srcUrl = video.srcUrl
        val title = video.title
        val thumbnailUrl = video.thumbnailUrl
        val hlsUrl = video.hlsUrl

        // The parsed result is used only to pick the type; the item keeps srcUrl as received.
        val url = videoUrlParser.parse(srcUrl)
        // This when has no else branch, so any new ParsedVideoUrl subtype must get a mapping here
        // before the code compiles.
        val type: VideoType = when (url) {
            is ParsedVideoUrl.Direct -> VideoType.VideoUrl
            is ParsedVideoUrl.YouTube -> VideoType.YouTubeUrl
        }
        val videoUrl =
            MediaItem.Video(srcUrl, title, thumbnailUrl, type, isCover, hlsUrl)
        return videoUrl
    }
}
