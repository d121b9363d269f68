/*
 * Bundles category ids with product media: photo and video lists, optional rich content, video
 * cover, colour sample.
 */
package products.copy.args

data class CopyMediaArgs(
    val commercialCategoryId: String,
    val descriptionCategoryId: String?,
    val descriptionTypeId: String?,
    val richContent: String?,
    val images: List<MediaItem.Photo>,
    val videos: List<MediaItem.Video>,
    val videoCover: MediaItem.Video?,
    val colorSample: MediaItem.Photo?,
)
