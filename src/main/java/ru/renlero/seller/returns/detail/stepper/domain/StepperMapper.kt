/*
 * Holds the DalreMexMapper used by GetStepperInfoUseCase and a static one-to-one translation of
 * the result case into the view status.
 */
package ru.renlero.seller.returns.detail.stepper.domain

import ru.renlero.seller.returns.detail.stepper.data.dto.StepperResultCaseDTO
import ru.renlero.seller.returns.detail.stepper.presentation.model.StepperStatusVO
import app.dalremex.DalreMexMapper

class StepperMapper(
    val dalreMexMapper: DalreMexMapper
) {
    companion object {
        /**
         * JvmStatic exposes mapStatus as a static method to Java callers, and the when must stay
         * exhaustive.
         */
        @JvmStatic
        fun mapStatus(dto: StepperResultCaseDTO): StepperStatusVO = when (dto) {
            StepperResultCaseDTO.NONE -> StepperStatusVO.NONE
            StepperResultCaseDTO.STEPPER -> StepperStatusVO.STEPPER
            StepperResultCaseDTO.COMPLETE -> StepperStatusVO.COMPLETE
        }
    }
}
