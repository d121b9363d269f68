/*
 * Sends a new status for one review to the reviews API and reports only whether the call
 * succeeded. The status goes as its enum name inside a one-element status list. Any throwable from
 * the suspend call is caught into a failed Result rather than thrown.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.domain.usecases

import ru.renlero.seller.reviewsAndQuestions.common.data.model.request.ReviewStatusRequest
import ru.renlero.seller.reviewsAndQuestions.core.api.ReviewsAndQuestionsApi
import ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.model.request.InteractionStatusListItem
import ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation.model.ReviewItemStatus

class ChangeReviewStatusResultUseCase(
    private val reviewsAndQuestionsApi: ReviewsAndQuestionsApi,
) {
    suspend fun execute(
        reviewId: String,
        status: ReviewItemStatus,
    ): Result<Unit> {
        // map drops the API response, so success carries Unit, while a thrown network error comes
        // back as Result.failure holding that exception.
        return runCatching {
            // The status is sent by its constant name, so renaming a ReviewItemStatus constant
            // changes the string the API receives.
            reviewsAndQuestionsApi.changeReviewStatus(
                ReviewStatusRequest(
                    interactionStatusList =
                    listOf(
                        InteractionStatusListItem(
                            reviewUuid = reviewId,
                            interactionStatus = status.name,
                        ),
                    ),
                ),
            )
        }.map { }
    }
}
