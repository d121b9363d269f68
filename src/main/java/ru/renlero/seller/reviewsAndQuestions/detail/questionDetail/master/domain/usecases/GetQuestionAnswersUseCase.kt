/*
 * Fetches one page of answers to a question and converts them for display. execute puts the
 * question id and the pagination cursor into a request. It calls the API held by the repository
 * directly and maps each answer through AnswerMapper.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.domain.usecases

import app.presentation.mapper.AnswerMapper
import qa.model.AnswersVO
import ru.renlero.seller.reviewsAndQuestions.common.data.repository.QuestionsRepository
import ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.model.request.AnswersListRequest

class GetQuestionAnswersUseCase(
    private val questionsRepository: QuestionsRepository,
    private val answersMapper: AnswerMapper
) {
    suspend fun execute(questionId: Int, paginationLastId: String?): AnswersVO {
        val request: AnswersListRequest = AnswersListRequest(
            paginationLastId = paginationLastId,
            questionId = questionId
        )
        val answer = questionsRepository.reviewsAndQuestionsApi.getQuestionAnswers(request)

        // The response's paginationLastId is returned as lastItemId beside hasNext, so a later
        // execute call can take it as its cursor.
        return AnswersVO(
            answers = answer.answers.map { answersMapper.mapAnswer(it) },
            hasNext = answer.hasNext,
            lastItemId = answer.paginationLastId
        )
    }
}
