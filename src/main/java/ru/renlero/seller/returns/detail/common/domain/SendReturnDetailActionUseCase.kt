/*
 * Sends a seller's chosen action on a return to the API and returns the server's message text. The
 * delivery scheme string is reduced to FBS or RFBS and passed through DeliverySchemeMapper. It is
 * then packed into a ReturnDetailActionRequest with the optional fields, the converted parameters
 * and the current account id.
 */
package ru.renlero.seller.returns.detail.common.domain

import returnvalues.ReturnValue
import ru.renlero.seller.returns.common.data.ReturnRepository
import ru.renlero.seller.returns.common.presentation.model.DeliverySchemeVO
import ru.renlero.seller.returns.detail.common.data.request.ReturnDetailActionRequest
import ru.renlero.seller.returns.detail.stepper.data.dto.ReturnValuesDTO
import ru.renlero.seller.returns.list.master.domain.mappers.DeliverySchemeMapper

class  SendReturnDetailActionUseCase(
    private val repository: ReturnRepository,
    private val deliverySchemeMapper: DeliverySchemeMapper
) {

    suspend fun execute(
        value: String,
        reason: String,
        deliverySchema: String,
        comment: String? = null,
        returnForBackWay: String? = null,
        partialCompensation: String? = null,
        extra: String? = null,
        parameters: List<ReturnValue>? = null
    ): String {

        // Only the exact string FBS matches, so fbs, an empty string or any other value is sent as
        // RFBS.
        val scheme = when (deliverySchema) {
            "FBS" -> DeliverySchemeVO.FBS
            else -> DeliverySchemeVO.RFBS
        }

        // Throws if getAccount returns null, because the account id is force-unwrapped while the
        // request is built.
        return repository.api.sendReturnDetailAction(
            ReturnDetailActionRequest(
                value,
                comment,
                deliverySchemeMapper.map(scheme),
                parameters?.map {
                    ReturnValuesDTO(it.name, it.value)
                },
                partialCompensation,
                returnForBackWay,
                reason,
                extra,
                repository.accountProvider.getAccount()!!.id
            )
        ).message
    }
}
