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
        // With no stored seller id, an empty string is sent instead of failing the call.
        val request = GetQuestionsCounterRequest(sellerId = repository.userRepository.getSellerId() ?: "")
        val response: QuestionsCounterDTO = repository.reviewsAndQuestionsApi.getQuestionsCounter(request)
        // The arguments are positional, so they must follow the constructor order: all, new,
        // viewed, processed.
        return QuestionsCounterVO(response.all, response.new, response.viewed, response.processed)
    }
}
