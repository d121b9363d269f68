/*
 * Converts an answer response into the answer view model. It copies the id, flags, text and
 * usefulness counts, maps both author parts, and picks one publication text from the publish and
 * reject flags.
 */
package app.presentation.mapper

import io.sentry.ViewTextHelpers

import qa.model.AnswerAuthorVO
import qa.model.AnswerItem
import qa.model.UserVO
import qa.model.UsefulnessVO

import app.core.time.UiText

import ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.model.response.AnswerDTO
import ru.renlero.seller_app.R

object AnswerMapper {

    fun mapAnswer(answerItem: AnswerDTO): AnswerItem = AnswerItem(
        id = answerItem.id,
        author = AnswerAuthorVO(
            partner = answerItem.author.partner?.let {
                // Partner and user map identically; a null part stays null rather than becoming an
                // empty UserVO.
                UserVO(
                    avatarUri = it.avatarUri,
                    isOwner = it.isOwner,
                    name = it.name
                )
            },
            user = answerItem.author.user?.let {
                UserVO(
                    avatarUri = it.avatarUri,
                    isOwner = it.isOwner,
                    name = it.name
                )
            }
        ),
        isPublished = answerItem.isPublished,
        isRejected = answerItem.isRejected,
        publicationText = answerItem.publishedAt.let { publishedAt ->
            when {
                // The date shows only when published and publishedAt is set. Published with a null
                // date falls through: isPublished=true, isRejected=false, publishedAt=null gives
                // the on-moderation text.
                answerItem.isPublished && publishedAt != null -> ViewTextHelpers.dateUiText(publishedAt)
                // Rejection is checked only after the published-with-date case, so that case wins
                // if both flags are true.
                answerItem.isRejected -> UiText.ResourceText(R.string.question_answer_rejected)
                else -> UiText.ResourceText(R.string.question_answer_on_moderation)
            }
        },
        questionId = answerItem.questionId,
        sku = answerItem.sku,
        text = answerItem.text,
        usefulness = UsefulnessVO(
            unuseful = answerItem.usefulness.unuseful,
            useful = answerItem.usefulness.useful,
        ),
    )
}
