/*
 * Fetches the stepper state for a return through the repository API and turns the reply into the
 * domain StepperInfo. The request carries the caller's keys, action and return values, with the
 * delivery schema lowercased. The status always comes from result_case through
 * StepperMapper.mapStatus. Steps, the DalreMex block and actions are filled only when the reply
 * holds all three; otherwise all three are null.
 */
package ru.renlero.seller.returns.detail.stepper.domain

import java.util.Locale
import ru.renlero.seller.returns.common.data.ReturnRepository
import ru.renlero.seller.returns.detail.stepper.data.dto.ReturnValuesDTO
import ru.renlero.seller.returns.detail.master.data.dto.ButtonVariantDTO
import ru.renlero.seller.returns.detail.stepper.data.request.StepperRequest
import ru.renlero.seller.returns.detail.stepper.presentation.model.StepperButtonVariantVO
import returnvalues.ReturnValue
import stepper.StepperAction
import stepper.StepperInfo
import stepper.StepperStep

/**
 * Needs the repository for the network call and a mapper whose DalreMexMapper converts the
 * dalreMex block.
 */
class GetStepperInfoUseCase(
    private val returnRepository: ReturnRepository,
    private val stepperMapper: StepperMapper
) {
    suspend fun execute(
        returnId: String,
        deliverySchema: String,
        stepperKey: String,
        action: String? = null,
        activeStepKey: String? = null,
        nextStepKey: String? = null,
        returnValues: List<ReturnValue>? = null
    ): StepperInfo {
        // The optional arguments default to null. Return values become name/value DTOs, and a null
        // list stays null rather than becoming empty. The delivery schema is lowercased using the
        // device's default locale.
        val response = returnRepository.api.getStepperInfo(
            StepperRequest(
                returnId,
                deliverySchema.lowercase(Locale.getDefault()),
                stepperKey,
                action,
                activeStepKey,
                nextStepKey,
                returnValues?.map { ReturnValuesDTO(it.name, it.value) }
            )
        )
        return with(response) {
            val stepperSafe = stepper?.steps
            val dalreMexSafe = stepper?.dalreMex
            val actionsSafe = stepper?.actions
            // All or nothing: a missing stepper, or any one of its three parts being null, drops
            // steps, DalreMex and actions together.
            if (stepperSafe != null && dalreMexSafe != null && actionsSafe != null) {
                StepperInfo(
                    stepperSafe.map { stepDTO ->
                        StepperStep(
                            stepDTO.active,
                            stepDTO.label,
                            stepDTO.key
                        )
                    },
                    StepperMapper.mapStatus(resultCase),
                    stepperMapper.dalreMexMapper.mapDalreMex(
                        dalreMexSafe,
                        false,
                        false
                    ),
                    actionsSafe.map { actionDTO ->
                        StepperAction(
                            actionDTO.displayName,
                            actionDTO.type?.name?.lowercase(),
                            when (actionDTO.variant) {
                                // The when is an expression, so every ButtonVariantDTO case must
                                // map to a view variant for this code to compile.
                                ButtonVariantDTO.PRIMARY -> StepperButtonVariantVO.PRIMARY
                                ButtonVariantDTO.SECONDARY -> StepperButtonVariantVO.SECONDARY
                            }
                        )
                    }
                )
            } else {
                StepperInfo(
                    null,
                    StepperMapper.mapStatus(resultCase),
                    null,
                    null
                )
            }
        }
    }
}
