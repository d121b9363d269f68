/*
 * Converts a video DTO from a product copy response into a MediaItem.Video, classifying the source
 * URL by parsing it with the injected TextParser. A MediaUrl.VideoUrl result maps to
 * VideoType.VideoUrl and a MediaUrl.YouTubeUrl to VideoType.YouTubeUrl; the caller decides whether
 * the item is the cover.
 */
package ru.renlero.seller.products.editCreate.create.domain.mapper

import products.copy.args.MediaItem
import app.product.draft.MediaUrl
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
        val thumbnailUrl = video.previewUrl
        val hlsUrl = video.hlsUrl

        val url = videoUrlParser.parse(srcUrl)
        // The when is an expression with no else branch, so these two branches must cover every
        // result the parser can return.
        val type: VideoType = when (url) {
            is MediaUrl.VideoUrl -> VideoType.VideoUrl
            is MediaUrl.YouTubeUrl -> VideoType.YouTubeUrl
        }
        // The thumbnail comes from previewUrl, and the raw srcUrl, not the parsed value, is
        // stored.
        val videoUrl =
            MediaItem.Video(thumbnailUrl, title, srcUrl, type, isCover, hlsUrl)
        return videoUrl
    }
}
