/*
 * Converts review statuses both ways between presentation and response models by identical names,
 * so a round trip returns the same constant.
 */
package app.presentation.mapper

import ru.renlero.seller.reviewsAndQuestions.api.data.model.response.ReviewStatusDTO
import ru.renlero.seller.reviewsAndQuestions.master.presentation.model.ReviewStatusVO

object ReviewStatusMapper {

    /**
     * Neither when has an else; a constant added to either enum breaks compilation of the overload
     * taking it until a branch exists.
     */
    fun mapStatus(status: ReviewStatusVO): ReviewStatusDTO = when (status) {
        ReviewStatusVO.NOT_VIEWED -> ReviewStatusDTO.NOT_VIEWED
        ReviewStatusVO.VIEWED -> ReviewStatusDTO.VIEWED
        ReviewStatusVO.PROCESSED -> ReviewStatusDTO.PROCESSED
        ReviewStatusVO.ALL -> ReviewStatusDTO.ALL
    }

    fun mapStatus(status: ReviewStatusDTO): ReviewStatusVO = when (status) {
        ReviewStatusDTO.NOT_VIEWED -> ReviewStatusVO.NOT_VIEWED
        ReviewStatusDTO.VIEWED -> ReviewStatusVO.VIEWED
        ReviewStatusDTO.PROCESSED -> ReviewStatusVO.PROCESSED
        ReviewStatusDTO.ALL -> ReviewStatusVO.ALL
    }
}
