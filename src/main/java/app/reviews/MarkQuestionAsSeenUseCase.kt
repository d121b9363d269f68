/*
 * Sends a request through the reviews-and-questions API that marks one question as seen for the
 * user's current company.
 */
package app.reviews

import javax.inject.Inject

import ru.renlero.seller.reviewsAndQuestions.common.data.model.request.MarkQuestionAsSeenRequest
import ru.renlero.seller.reviewsAndQuestions.common.data.repository.QuestionsRepository

class MarkQuestionAsSeenUseCase @Inject constructor(
    private val repository: QuestionsRepository
) {

    suspend fun markQuestionAsSeen(id: Int){
        repository.reviewsAndQuestionsApi.markQuestionAsSeen(
            request = MarkQuestionAsSeenRequest(
                companyId = repository.userRepository.getCurrentCompany()?.companyId.orEmpty(),
                id = listOf(id)
            )
        )
    }

}
