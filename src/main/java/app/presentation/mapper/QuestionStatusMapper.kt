/*
 * Converts question statuses from the response model to the presentation model, one constant to
 * the same-named one.
 */
package app.presentation.mapper

import ru.renlero.seller.reviewsAndQuestions.common.presentation.model.QuestionStatusVO
import ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.model.response.QuestionStatusDTO

object QuestionStatusMapper {

    /**
     * The when has no else, so a QuestionStatusDTO constant without a branch stops compilation.
     */
    fun mapStatus(status: QuestionStatusDTO): QuestionStatusVO = when (status) {
        QuestionStatusDTO.NEW -> QuestionStatusVO.NEW
        QuestionStatusDTO.SEEN -> QuestionStatusVO.SEEN
        QuestionStatusDTO.ANSWERED -> QuestionStatusVO.ANSWERED
        QuestionStatusDTO.UNKNOWN -> QuestionStatusVO.UNKNOWN
        QuestionStatusDTO.ALL -> QuestionStatusVO.ALL
    }
}
