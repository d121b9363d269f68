/*
 * Immutable UI state for the return stepper, holding a load/error/content mode, the stepper info,
 * step counters and titles, collected step values and navigation buttons. The current step comes
 * from whichever step in content is marked selected, and upsertStepValue returns a new list
 * without changing this state.
 */
package ru.renlero.seller.returns.detail.stepper.presentation

import returnvalues.ReturnValue
import stepper.ActionButton
import stepper.StepperInfo

data class ReturnStepperViewState(
    val mode: ReturnStepperMode = ReturnStepperMode.Loading,
    val content: StepperInfo? = null,
    val totalSteps: Int = 0,
    val currentStep: Int = 0,
    val currentStepTitle: String = "",
    val currentStepKey: String = "",
    val stepperValuesList: List<ReturnValue> = listOf(),
    val previousStepButton: ActionButton? = null,
    val nextStepButton: ActionButton? = null,
) {
    /**
     * Index of the first selected step, or 0 when content or steps are null or no step is
     * selected.
     */
    val currentStepIndex: Int
        get() = content?.steps?.indexOfFirst { it.isSelected }?.takeIf { it != -1 } ?: 0
    val selectedStepKey: String?
        get() = content?.steps?.firstOrNull { it.isSelected }?.key

    // Replaces the value at the current step, or appends it if the list is shorter.
    fun upsertStepValue(stepKey: String, value: String): MutableList<ReturnValue> {
        val values = stepperValuesList.toMutableList()
        val newValue = ReturnValue(
            name = stepKey,
            value = value
        )
        // For example, at index 1 with 3 values, values[1] is replaced, while at index 3 with 1
        // value the new value is appended at position 1.
        if (values.size >= 1 + currentStepIndex) {
            values[currentStepIndex] = newValue
        } else {
            values.add(newValue)
        }
        return values
    }

    fun withLoading() = copy(mode = ReturnStepperMode.Loading)
    enum class ReturnStepperMode {
        NetworkError,
        UnknownError,
        Content,
        Loading
    }
}
