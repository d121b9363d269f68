/*
 * Loads one page of questions. It reads the status filter kept in the repository's in-memory
 * storage and builds a request from the search query, the cursor id and an optional upper bound on
 * publish time. It then calls the API, drops repeated ids and maps each question into a UI item.
 * The page comes back with the response's hasNext flag and next cursor id, which the caller passes
 * back as paginationLastId to get the following page.
 */
package ru.renlero.seller.reviewsAndQuestions.master.domain.usecases

import app.domain.mapper.StatusHolder
import app.domain.model.QuestionItem
import app.domain.model.QuestionItemsPaginationData
import app.domain.model.QuestionProductVO
import io.sentry.ViewTextHelpers
import java.time.format.DateTimeFormatter
import ru.renlero.seller.reviewsAndQuestions.common.data.repository.QuestionsRepository
import ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.model.response.QuestionFilterDTO
import ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.model.response.QuestionStatusDTO
import ru.renlero.seller.reviewsAndQuestions.master.model.request.GetQuestionListRequest
import ru.renlero.seller_app.core.utils.dateTimeFromMillis
import ru.renlero.seller_app.core.utils.toEpochMillis

class GetQuestionListUseCase(
    private val repository: QuestionsRepository,
    private val itemMapper: StatusHolder
) {

    suspend fun execute(
        query: String,
        paginationLastId: String?,
        publishedBefore: Long?,
    ): QuestionItemsPaginationData {

        // When no status has been stored, ALL is sent, so the list is not narrowed by status.
        val status = repository.questionsInMemoryStorage.status ?: QuestionStatusDTO.ALL

        val filter = QuestionFilterDTO(
            query = query,
            questionStatuses = listOf(status)
        )

        // The epoch-millis bound becomes text with millisecond precision; the 'Z' is a literal in
        // the pattern and is not taken from any zone offset. A null bound stays null, so no date
        // limit is sent.
        val publishedBeforeText = publishedBefore?.let {
            DateTimeFormatter
                .ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                .format(dateTimeFromMillis(it))
        }

        val request = GetQuestionListRequest(
            filter = filter,
            paginationLastId = paginationLastId,
            lastPublishedAt = publishedBeforeText
        )

        val response = repository.reviewsAndQuestionsApi.getQuestionList(request)

        // The response may repeat a question; only the first one per id is kept
        val uniqueResponseItems = response.questions.distinctBy { it.id }
        // Arguments are positional and must follow the QuestionItem constructor order. publishedAt
        // is kept both as display text and as epoch millis, and the status goes through the
        // injected status mapper.
        val items = uniqueResponseItems.map { question ->
            QuestionItem(
                ViewTextHelpers.dateUiText(question.publishedAt),
                question.publishedAt.toEpochMillis(),
                question.answersTotalCount,
                question.usefulness.useful,
                question.id,
                question.text,
                itemMapper.statusMapper.mapStatus(question.questionStatus),
                QuestionProductVO(question.product.offerId, question.product.url, question.product.title),
            )
        }
        // The cursor comes straight from the response, not from the last mapped item.
        return QuestionItemsPaginationData(items, response.hasNext, response.paginationLastId)
    }
}
