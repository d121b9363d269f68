/*
 * Stores a question status filter by converting the presentation value into its DTO and writing it
 * to the repository's storage, where GetQuestionStatusUseCase reads it back.
 */
package app.reviews

import javax.inject.Inject

import app.presentation.mapper.QuestionStatusMapper

import ru.renlero.seller.reviewsAndQuestions.common.data.repository.QuestionsRepository
import ru.renlero.seller.reviewsAndQuestions.common.presentation.model.QuestionStatusVO
import ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.model.response.QuestionStatusDTO

class SetQuestionStatusUseCase @Inject constructor(
  private val repository: QuestionsRepository,
  private val mapper: QuestionStatusMapper
) {

  fun setStatus(status: QuestionStatusVO) {
    // The when covers every QuestionStatusVO constant with no else, so adding a constant stops
    // this from compiling until it is mapped.
    val statusDTO = when (status) {
      QuestionStatusVO.NEW -> QuestionStatusDTO.NEW
      QuestionStatusVO.SEEN -> QuestionStatusDTO.SEEN
      QuestionStatusVO.ANSWERED -> QuestionStatusDTO.ANSWERED
      QuestionStatusVO.UNKNOWN -> QuestionStatusDTO.UNKNOWN
      QuestionStatusVO.ALL -> QuestionStatusDTO.ALL
    }
    // This replaces any status stored earlier.
    repository.questionsInMemoryStorage.status = statusDTO
  }
}
