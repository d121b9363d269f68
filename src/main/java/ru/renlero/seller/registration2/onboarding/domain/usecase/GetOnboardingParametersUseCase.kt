/*
 * Builds the four onboarding steps shown to the seller from the repository's onboarding
 * parameters. The application step's status is worked out here from the contract flag and the
 * application status, while the other three steps come from the mapper's conversion of their own
 * DTOs. A single pass then sets isOpened on each step: the first READY step opens, DONE steps ask
 * SetupIsOpenedStateForStepsUseCase, and all others stay closed.
 */
package ru.renlero.seller.registration2.onboarding.domain.usecase

import app.registration.onboarding.OnboardingStepMapper
import javax.inject.Inject
import onboarding2.OnboardingStepVO as OnboardingStep
import onboarding2.StepTextProvider as OnboardingStepType
import ru.renlero.seller.registration2.common.data.model.ApplicationStatusDTO
import ru.renlero.seller.registration2.core.repository.RegistrationApplicationRepository
import ru.renlero.seller.registration2.onboarding.presentation.model.OnboardingStepStatusVO

class GetOnboardingParametersUseCase @Inject constructor(
    private val repository: RegistrationApplicationRepository,
    private val mapper: OnboardingStepMapper,
    private val setupIsOpenedStateForStepsUseCase: SetupIsOpenedStateForStepsUseCase
) {
    suspend fun execute(): List<OnboardingStep> {
        val onboardingParameters = repository.getOnboardingParameters()
        // Branch order sets precedence: contractDone wins over any status, then APPROVED. CREATED
        // splits on declineReason, so CREATED with no reason is READY and CREATED with a reason
        // falls through to WARNING. Any status not listed in the inner when maps to READY.
        val status = when {
            onboardingParameters.contractDone -> OnboardingStepStatusVO.DONE
            onboardingParameters.application.status == ApplicationStatusDTO.APPROVED -> OnboardingStepStatusVO.DONE
            onboardingParameters.application.status == ApplicationStatusDTO.CREATED &&
                onboardingParameters.application.declineReason.isNullOrEmpty() -> OnboardingStepStatusVO.READY
            else -> when (onboardingParameters.application.status) {
                ApplicationStatusDTO.CREATED -> OnboardingStepStatusVO.WARNING
                ApplicationStatusDTO.MODERATION -> OnboardingStepStatusVO.WAITING
                ApplicationStatusDTO.DECLINED -> OnboardingStepStatusVO.ERROR
                else -> OnboardingStepStatusVO.READY
            }
        }
        // Only the first step in READY state is shown opened
        var hasReady = false

        // List order matters because the mapping below updates hasReady as it walks the list. With
        // statuses READY, DONE, READY, READY, only the first step opens.
        return listOf(
            OnboardingStep(
                type = OnboardingStepType.ApplicationStep,
                status = status
            ),
            mapper.toStepModel(
                textProvider = OnboardingStepType.ProductCreateStep,
                stepDto = onboardingParameters.productCreateStep
            ),
            mapper.toStepModel(
                textProvider = OnboardingStepType.WarehousesStep,
                stepDto = onboardingParameters.warehousesStep
            ),
            mapper.toStepModel(
                textProvider = OnboardingStepType.ProductStockStep,
                stepDto = onboardingParameters.productStockStep
            )
        ).map {
            val isOpened = when (it.status) {
                OnboardingStepStatusVO.READY -> {
                    if (!hasReady) {
                        hasReady = true
                        true
                    } else false
                }
                // This call writes to user preferences, so each DONE step shown changes the result
                // of the next build.
                OnboardingStepStatusVO.DONE ->
                    setupIsOpenedStateForStepsUseCase.execute(it.type)
                else -> false
            }

            // Only isOpened changes; the type and status from the step above are carried over.
            it.copy(isOpened = isOpened)
        }
    }

}
