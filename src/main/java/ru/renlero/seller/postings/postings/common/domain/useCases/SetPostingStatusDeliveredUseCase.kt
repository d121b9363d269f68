package ru.renlero.seller.postings.postings.common.domain.useCases

import com.google.android.gms.internal.mlkit_vision_common.ua_2
import ru.renlero.seller.postings.postings.common.data.PostingsRepository
import ru.renlero.seller.postings.postings.common.data.model.request.ChangeStatusRequest

class SetPostingStatusDeliveredUseCase(
    private val repository: PostingsRepository
) {
    /**
     * True only if every returned status has result set. An empty statuses list also gives true,
     * since all is vacuously true.
     */
    suspend fun execute(postingNumber: String): Boolean {
        return repository.api.setPostingStatusDelivered(
            ChangeStatusRequest(ua_2.q0(postingNumber))
        ).statuses.all { it.result }
    }
}
