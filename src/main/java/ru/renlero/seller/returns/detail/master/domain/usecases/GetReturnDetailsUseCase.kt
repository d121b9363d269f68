/*
 * Loads a return's details from the repository API and records the raw response and each action's
 * confirm message with its dalreMex in the shared ReturnCache. It then maps the response into the
 * ReturnDetailVO that the screen draws.
 */
package ru.renlero.seller.returns.detail.master.domain.usecases

import ru.renlero.seller.returns.common.data.ReturnCache
import ru.renlero.seller.returns.common.data.ReturnRepository
import ru.renlero.seller.returns.detail.master.data.request.ReturnDetailsRequest
import ru.renlero.seller.returns.detail.master.mappers.ReturnDetailsMapper
import ru.renlero.seller.returns.detail.master.presentation.model.ReturnDetailVO

class GetReturnDetailsUseCase(
    private val returnRepository: ReturnRepository,
    private val cache: ReturnCache,
    private val mapper: ReturnDetailsMapper
) {
    /**
     * Возвращает данные для отрисовки экрана возврата.
     */
    suspend fun execute(id: String, deliverySchema: String): ReturnDetailVO {
        val response = returnRepository.api.getReturnDetails(
            ReturnDetailsRequest(deliverySchema, id)
        )
        cache.details = response
        // Actions whose action.id is null are skipped. The others are stored under that id, with a
        // null message when no confirm is set.
        response.actions.forEach { action ->
            action.action.id?.let { actionId ->
                cache.visualLayoutsById[actionId] = Pair(
                    action.type.confirm?.message, action.dalreMex
                )
            }
        }
        return mapper.mapToDetails(response)
    }
}
