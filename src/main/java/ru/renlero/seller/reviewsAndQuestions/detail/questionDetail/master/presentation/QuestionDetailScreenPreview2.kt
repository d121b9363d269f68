/*
 * Previews QuestionDetailScreen using the sample state, but with its item rebuilt from the sample
 * question so that hidden is false.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.presentation

import androidx.compose.runtime.Composable
import preview.createSampleQuestionVO
import preview.createSampleState
import qa.model.QuestionDetailVO

@Composable
fun QuestionDetailScreenPreview2() {
    val state = createSampleState()
    QuestionDetailScreen(
        state.copy(
            // Sample question shown as not hidden
            item = createSampleQuestionVO().run {
                // Inside run, the bare names resolve to the sample question's own properties, so
                // every field below carries over unchanged except hidden.
                QuestionDetailVO(
                    id = id,
                    productName = productName,
                    thumbnail = thumbnail,
                    sku = sku,
                    offerId = offerId,
                    hidden = false,
                    questionerName = questionerName,
                    question = question,
                    productLink = productLink,
                    shareUrl = shareUrl,
                    likesCount = likesCount,
                    created = created
                )
            }
        )
    ) {}
}
