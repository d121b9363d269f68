/*
 * Models two cases that both expose productId through the abstract property, so callers can read
 * it without knowing the case.
 */
package product.edit.args

sealed class EditSource {
    abstract val productId: String

    data class FromList(
        override val productId: String,
    ) : EditSource()

    /**
     * Because the class is sealed, a when over it needs only this and FromList; this case also
     * carries ids, media lists, color and rich content.
     */
    data class FromDetail(
        override val productId: String,
        val categoryId: String?,
        val descriptionCategoryId: String?,
        val descriptionTypeId: String?,
        val photoList: List<String>,
        val videoList: List<VideoEntry.Video>,
        val videoCovers: List<VideoEntry.VideoCover>,
        val color: EditMediaArgsColor,
        val richContent: String?,
        val richContentHint: String,
    ) : EditSource()
}
