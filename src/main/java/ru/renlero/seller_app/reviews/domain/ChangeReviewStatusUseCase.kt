/*
 * Sends a status change for one review through UserApi, wrapping it in a one-item list, and
 * reports success or the thrown exception as a Result.
 */
package ru.renlero.seller_app.reviews.domain

import ru.renlero.seller_app.common.data.api.UserApi
import ru.renlero.seller_app.reviews.data.model.request.InteractionStatusListItem
import ru.renlero.seller_app.reviews.data.model.request.ReviewStatusRequest
import ru.renlero.seller_app.reviews.presentation.model.ReviewItemStatus

class ChangeReviewStatusUseCase(
    private val userApi: UserApi,
) {
    suspend fun execute(reviewUuid: String, status: ReviewItemStatus): Result<Unit> = runCatching {
        val request = ReviewStatusRequest(
            listOf(
                InteractionStatusListItem(reviewUuid, status.name)
            )
        )
        // Whatever this call returns is dropped, so the caller learns only success or failure.
        userApi.changeReviewStatus(request)
    }
}
