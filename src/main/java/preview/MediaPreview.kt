/*
 * Describes a media preview by id, optional bitmap and file name. It is either an error entry,
 * whose file name may be null, or a details entry, which requires a non-null file name and adds an
 * optional MediaType.
 */
package preview

import android.graphics.Bitmap
import okhttp3.MediaType

sealed class MediaPreview {
    abstract val id: String

    abstract val preview: Bitmap?

    abstract val fileName: String?

    data class ErrorDetails(
        override val id: String,
        override val preview: Bitmap?,
        override val fileName: String?,
    ) : MediaPreview()

    data class Details(
        override val id: String,
        override val preview: Bitmap?,
        override val fileName: String,
        val mediaType: MediaType?,
    ) : MediaPreview()
}
