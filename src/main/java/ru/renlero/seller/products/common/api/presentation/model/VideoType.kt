/*
 * Two kinds of video source: a YouTube link or a plain video URL.
 */
package ru.renlero.seller.products.common.api.presentation.model

enum class VideoType {
    YouTubeUrl, VideoUrl
}
