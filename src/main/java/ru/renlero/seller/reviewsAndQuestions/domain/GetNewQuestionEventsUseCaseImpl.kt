/*
 * Reports how many new questions exist for the current company by requesting the questions counter
 * through the repository's API and returning its newCount field.
 */
package ru.renlero.seller.reviewsAndQuestions.domain

import ru.renlero.seller.reviewsAndQuestions.common.data.repository.QuestionsRepository
import ru.renlero.seller.reviewsAndQuestions.master.model.request.GetQuestionsCounterRequest
import usecases.GetNewQuestionEventsUseCase

class GetNewQuestionEventsUseCaseImpl(
    private val questionsRepository: QuestionsRepository,
) : GetNewQuestionEventsUseCase {
    override suspend fun execute(): Int {
        return questionsRepository.api.getQuestionsCounter(
            GetQuestionsCounterRequest(
                companyId = questionsRepository.companyIdProvider.getCompanyId().orEmpty(),
            )
        ).newCount
    }
}
