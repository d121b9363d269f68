/*
 * Maps each video status from the data layer to the presentation status of the same name.
 */
package products.media.mapping

import app.common.TextParser
import javax.inject.Inject
import ru.renlero.seller.products.common.api.data.model.VideoStatusDTO
import ru.renlero.seller.products.common.api.presentation.model.VideoStatus

class VideoStatusMapper @Inject constructor(
    val videoUrlParser: TextParser
) {

    fun toVideoStatus(dto: VideoStatusDTO): VideoStatus {
        // There is no else branch, so the when must be exhaustive; adding a DTO value breaks
        // compilation until a case is added here.
        return when (dto) {
            VideoStatusDTO.FAILED -> VideoStatus.FAILED
            VideoStatusDTO.PENDING -> VideoStatus.PENDING
            VideoStatusDTO.SUCCESS -> VideoStatus.SUCCESS
        }
    }

}
