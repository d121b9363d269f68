/*
 * Fetches the question counters for the current company and copies the four counts into a view
 * object. There is one API call, with the company id read from the user repository.
 */
package ru.renlero.seller.reviewsAndQuestions.master.domain.usecases

import app.domain.mapper.QuestionsCounterMapper
import app.domain.model.QuestionsCounterVO
import ru.renlero.seller.reviewsAndQuestions.common.data.repository.QuestionsRepository
import ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.model.response.QuestionsCounterDTO
import ru.renlero.seller.reviewsAndQuestions.master.model.request.GetQuestionsCounterRequest

class GetQuestionsCounterUseCase(
    private val repository: QuestionsRepository,
    private val mapper: QuestionsCounterMapper,
) {

    suspend fun execute(): QuestionsCounterVO {
        // If there is no current company, orEmpty sends an empty companyId instead of failing.
        val request = GetQuestionsCounterRequest(companyId = repository.userRepository.getCurrentCompany()?.companyId.orEmpty())
        val response: QuestionsCounterDTO = repository.reviewsAndQuestionsApi.getQuestionsCounter(request)
        // The arguments are positional, so they must follow the constructor order: all, answered,
        // new, seen.
        return QuestionsCounterVO(response.all, response.answered, response.new, response.seen)
    }
}
