/*
 * Loads one question from the repository and flattens it into a QuestionDetailVO for the detail
 * screen. Product title, photo, offer id and link come from the nested product. The asker's name
 * comes from author, and the like count from usefulness.useful.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.domain.usecases

import io.sentry.ViewTextHelpers
import questionmapper.QuestionDetailMapper
import qa.model.QuestionDetailVO
import ru.renlero.seller.reviewsAndQuestions.common.data.repository.QuestionsRepository

class GetQuestionDetailInfoUseCase(
    private val questionDetailMapper: QuestionDetailMapper,
    private val questionsRepository: QuestionsRepository
) {
    suspend fun execute(questionId: Int): QuestionDetailVO {
        val questionDetail = questionsRepository.getQuestionById(questionId)

        // publishedAt is not stored raw; ViewTextHelpers turns it into ready-to-show text before
        // the view object is built.
        val creationDate = ViewTextHelpers.dateUiText(questionDetail.publishedAt)

        return QuestionDetailVO(
            id = questionDetail.id,
            productName = questionDetail.product.title,
            thumbnail = questionDetail.product.photoLink,
            sku = questionDetail.sku.toString(),
            offerId = questionDetail.product.offerId,
            isAnswerable = questionDetail.isAnswerable,
            questionerName = questionDetail.author.name,
            question = questionDetail.text,
            productLink = questionDetail.product.url,
            shareUrl = questionDetail.shareUrl,
            created = creationDate,
            likesCount = questionDetail.usefulness.useful
        )
    }
}
