package ru.renlero.seller.postings.postings.common.domain.useCases

import com.google.android.gms.internal.mlkit_vision_common.ua_2
import ru.renlero.seller.postings.postings.common.data.PostingsRepository
import ru.renlero.seller.postings.postings.common.data.model.request.ChangeStatusRequest

class SetPostingStatusDeliveringUseCase(
    private val repository: PostingsRepository
) {
    /**
     * Succeeds only when all returned statuses report result. An empty statuses list counts as
     * success, per Kotlin's all.
     */
    suspend fun execute(postingNumber: String): Boolean {
        return repository.api.setPostingStatusDelivering(
            ChangeStatusRequest(ua_2.q0(postingNumber))
        ).statuses.all { it.result }
    }
}
