/*
 * Posts a seller's answer to a product question and returns the created answer in display form.
 * The company id is read from the user repository's current company. The request goes straight to
 * the API, and the response passes through AnswerMapper.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.domain.usecases

import app.presentation.mapper.AnswerMapper
import qa.model.AnswerItem
import ru.renlero.seller.reviewsAndQuestions.common.data.repository.QuestionsRepository
import ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.model.request.SendAnswerRequest

class SendAnswerUseCase(
    private val questionsRepository: QuestionsRepository,
    private val answersMapper: AnswerMapper
) {
    suspend fun execute(questionId: Int, answerText: String): AnswerItem {
        // If there is no current company or its companyId is null, orEmpty gives an empty string
        // instead of throwing, and the request is still sent.
        val companyId = questionsRepository.userRepository.getCurrentCompany()?.companyId.orEmpty()
        val request = SendAnswerRequest(
            companyId = companyId,
            questionId = questionId,
            text = answerText
        )

        return answersMapper.mapAnswer(questionsRepository.reviewsAndQuestionsApi.sendAnswerForProductQuestion(request))
    }
}
