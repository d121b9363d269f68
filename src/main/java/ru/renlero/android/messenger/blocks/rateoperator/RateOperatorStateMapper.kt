/*
 * Turns a parsed rate-operator state and its block id into a one-element list holding the view
 * object. Title, message, button and tracking info are copied across as they are, while each rate
 * and the success state are rebuilt as their view types.
 */
package ru.renlero.android.messenger.blocks.rateoperator

import ru.renlero.android.messenger.framework.presentation.models.BlockId

class RateOperatorStateMapper : (RateOperatorDTO, BlockId) -> List<RateOperatorVO> {

    /**
     * A null reasons list stays null because of the safe calls, while a present list is filtered
     * and mapped. For example, two reasons where one has a blank name give a list with one
     * ReasonVO.
     */
    override fun invoke(
        state: RateOperatorDTO,
        blockId: BlockId,
    ): List<RateOperatorVO> = listOf(
        RateOperatorVO(
            id = blockId,
            title = state.title,
            rates = state.rates.map { rateDto ->
                RateVO(
                    name = rateDto.name,
                    rate = rateDto.rate,
                    // Reasons with a blank name are left out.
                    reasons = rateDto.reasons
                        ?.filterNot { it.name.isBlank() }
                        ?.map { RateVO.ReasonVO(id = it.id, name = it.name) },
                )
            },
            rateMessage = state.rateMessage,
            sendButton = state.sendButton,
            successState = state.successState.run { SuccessStateVO(text, icon) },
            trackingInfo = state.trackingInfo,
        )
    )
}
