package stepper

import ru.renlero.seller.returns.detail.stepper.presentation.model.StepperButtonVariantVO

/**
 * A button the server offers on the current step: its label, the action it sends (the action type's
 * lowercase name, null when none) and whether it is the primary or a secondary button.
 */
data class StepperAction(
    val title: String,
    val key: String?,
    val variant: StepperButtonVariantVO,
)
