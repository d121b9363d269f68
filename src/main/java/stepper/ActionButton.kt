package stepper

import app.core.time.UiText
import ru.renlero.seller.returns.detail.stepper.presentation.ReturnStepperAction

/**
 * A button of the stepper's bottom panel: its label and the action a tap sends.
 */
data class ActionButton(
    val title: UiText,
    val action: ReturnStepperAction,
)
