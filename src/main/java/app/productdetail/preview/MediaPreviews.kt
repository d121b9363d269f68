/*
 * Holds three fixed ProductDetailMediaBlock values that differ in which media they carry: a mix
 * with one pending video, a set of several videos in different statuses and types, and a block
 * with no media at all. Every photo and video frame points at the same image URL, so the states
 * differ only in flags, statuses, types and list contents. All three keep needPublishVideo false
 * and colorSampleAvailable true.
 */
package app.productdetail.preview

import app.productdetail.model.ProductDetailMediaBlock

import ru.renlero.seller.products.common.api.presentation.model.VideoStatus
import ru.renlero.seller.products.common.api.presentation.model.VideoType
import ru.renlero.seller.products.detail.productDetail.presentation.model.ProductDetailMediaContentItem

/**
 * Each property is built once, when the object is first accessed, and every reader afterwards gets
 * the same instance. The lists come from listOf and emptyList, so they are read-only.
 */
object MediaPreviews {

    /**
     * Three photos, with only the first marked main. The videos list holds two PHOTO entries
     * around a single VIDEO, so code reading it must handle photos mixed in among videos. That
     * video is PENDING and of type VideoUrl, with empty coverFrame and videoUrl yet canPlay true,
     * and mediaId is empty.
     */
    val mixedMediaState = ProductDetailMediaBlock(
        photos = listOf(
            ProductDetailMediaContentItem.PHOTO(
                url = "https://cdn.example/s3/multimedia-d/6075697897.jpg",
                urlVariants = "https://cdn.example/s3/multimedia-d/6075697897.jpg",
                isMain = true,
            ),
            ProductDetailMediaContentItem.PHOTO(
                url = "https://cdn.example/s3/multimedia-d/6075697897.jpg",
                urlVariants = "https://cdn.example/s3/multimedia-d/6075697897.jpg",
                isMain = false,
            ),
            ProductDetailMediaContentItem.PHOTO(
                url = "https://cdn.example/s3/multimedia-d/6075697897.jpg",
                urlVariants = "https://cdn.example/s3/multimedia-d/6075697897.jpg",
                isMain = false,
            ),
        ),
        videos = listOf(
            ProductDetailMediaContentItem.PHOTO(
                url = "https://cdn.example/s3/multimedia-d/6075697897.jpg",
                urlVariants = "https://cdn.example/s3/multimedia-d/6075697897.jpg",
                isMain = true,
            ),
            ProductDetailMediaContentItem.VIDEOS.VIDEO(
                frame = "https://cdn.example/s3/multimedia-d/6075697897.jpg",
                preview = "https://cdn.example/s3/multimedia-d/6075697897.jpg",
                video = "title",
                coverFrame = "",
                videoUrl = "",
                status = VideoStatus.PENDING,
                videoType = VideoType.VideoUrl,
                canPlay = true,
            ),
            ProductDetailMediaContentItem.PHOTO(
                url = "https://cdn.example/s3/multimedia-d/6075697897.jpg",
                urlVariants = "https://cdn.example/s3/multimedia-d/6075697897.jpg",
                isMain = false,
            ),
        ),
        mediaId = "",
        needPublishVideo = false,
        colorSampleAvailable = true
    )

    /**
     * Same three photos as the mixed state, but the videos list holds two PHOTO entries and three
     * VIDEO entries. The videos are SUCCESS with VideoUrl, SUCCESS with YouTubeUrl, and PENDING
     * with YouTubeUrl, where the last has an empty video but a set coverFrame. Unlike the other
     * states, mediaId is non-empty here.
     */
    val videoMediaState = ProductDetailMediaBlock(
        photos = listOf(
            ProductDetailMediaContentItem.PHOTO(
                url = "https://cdn.example/s3/multimedia-d/6075697897.jpg",
                urlVariants = "https://cdn.example/s3/multimedia-d/6075697897.jpg",
                isMain = true,
            ),
            ProductDetailMediaContentItem.PHOTO(
                url = "https://cdn.example/s3/multimedia-d/6075697897.jpg",
                urlVariants = "https://cdn.example/s3/multimedia-d/6075697897.jpg",
                isMain = false,
            ),
            ProductDetailMediaContentItem.PHOTO(
                url = "https://cdn.example/s3/multimedia-d/6075697897.jpg",
                urlVariants = "https://cdn.example/s3/multimedia-d/6075697897.jpg",
                isMain = false,
            ),
        ),
        videos = listOf(
            ProductDetailMediaContentItem.PHOTO(
                url = "https://cdn.example/s3/multimedia-d/6075697897.jpg",
                urlVariants = "https://cdn.example/s3/multimedia-d/6075697897.jpg",
                isMain = true,
            ),
            ProductDetailMediaContentItem.VIDEOS.VIDEO(
                frame = "https://cdn.example/s3/multimedia-d/6075697897.jpg",
                preview = "https://cdn.example/s3/multimedia-d/6075697897.jpg",
                video = "title",
                coverFrame = "",
                videoUrl = "",
                status = VideoStatus.SUCCESS,
                videoType = VideoType.VideoUrl,
                canPlay = true,
            ),
            ProductDetailMediaContentItem.PHOTO(
                url = "https://cdn.example/s3/multimedia-d/6075697897.jpg",
                urlVariants = "https://cdn.example/s3/multimedia-d/6075697897.jpg",
                isMain = false,
            ),
            ProductDetailMediaContentItem.VIDEOS.VIDEO(
                frame = "https://cdn.example/s3/multimedia-d/6075697897.jpg",
                preview = "https://cdn.example/s3/multimedia-d/6075697897.jpg",
                video = "title",
                coverFrame = "",
                videoUrl = "",
                status = VideoStatus.SUCCESS,
                videoType = VideoType.YouTubeUrl,
                canPlay = true,
            ),
            ProductDetailMediaContentItem.VIDEOS.VIDEO(
                frame = "https://cdn.example/s3/multimedia-d/6075697897.jpg",
                preview = "https://cdn.example/s3/multimedia-d/6075697897.jpg",
                video = "",
                coverFrame = "https://cdn.example/s3/multimedia-d/6075697897.jpg",
                videoUrl = "",
                status = VideoStatus.PENDING,
                videoType = VideoType.YouTubeUrl,
                canPlay = true,
            ),
        ),
        mediaId = "jhbciehucheu",
        needPublishVideo = false,
        colorSampleAvailable = true
    )

    /**
     * Both lists are empty, so there is no photo or video to mark as main; the remaining fields
     * match the mixed state.
     */
    val emptyMediaState = ProductDetailMediaBlock(
        photos = emptyList(),
        videos = emptyList(),
        mediaId = "",
        needPublishVideo = false,
        colorSampleAvailable = true
    )
}
