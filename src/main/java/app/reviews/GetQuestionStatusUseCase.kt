/*
 * Reads the question status filter held in the questions repository's storage and converts it to
 * the presentation model through the mapper.
 */
package app.reviews

import javax.inject.Inject

import app.presentation.mapper.QuestionStatusMapper

import ru.renlero.seller.reviewsAndQuestions.common.data.repository.QuestionsRepository
import ru.renlero.seller.reviewsAndQuestions.common.presentation.model.QuestionStatusVO
import ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.model.response.QuestionStatusDTO

class GetQuestionStatusUseCase @Inject constructor(
  private val repository: QuestionsRepository,
  private val mapper: QuestionStatusMapper
) {

  fun getStatus(): QuestionStatusVO {
    // When no status has been stored yet, ALL is used, so the mapper never receives null.
    val statusDTO = repository.questionsInMemoryStorage.status ?: QuestionStatusDTO.ALL
    return mapper.mapStatus(statusDTO)
  }
}
