package ru.renlero.seller.returns.detail.stepper.presentation

import gw.AlertTimer
import gw.AlertViewContext
import gw.StepperValue

data class ReturnStepperViewState(
    val mode: ReturnStepperMode = ReturnStepperMode.Loading,
    val content: AlertTimer? = null,
    val totalSteps: Int = 0,
    val currentStep: Int = 0,
    val currentStepTitle: String = "",
    val currentStepKey: String = "",
    val stepperValuesList: List<StepperValue> = listOf(),
    val previousStepButton: AlertViewContext? = null,
    val nextStepButton: AlertViewContext? = null,
) {
    /**
     * Falls back to 0 when content or its items are null, or no item is selected, so step 0 is
     * used before content arrives.
     */
    val currentStepIndex: Int
        get() = content?.items?.indexOfFirst { it.isSelected }?.takeIf { it != -1 } ?: 0
    /**
     * Unlike currentStepIndex this has no fallback; it is null when no item is selected.
     */
    val selectedStepKey: String?
        get() = content?.items?.firstOrNull { it.isSelected }?.key

    // Replaces the value at the current step, or appends it if the list is shorter.
    fun upsertStepValue(stepKey: String, value: String): MutableList<StepperValue> {
        val values = stepperValuesList.toMutableList()
        val newValue = StepperValue(
            key = stepKey,
            value = value
        )
        // Index is in range only if size is at least index + 1, e.g. index 2 needs size 3.
        // Otherwise the value goes at the end, whatever the index.
        if (values.size >= 1 + currentStepIndex) {
            values[currentStepIndex] = newValue
        } else {
            values.add(newValue)
        }
        return values
    }

    /**
     * copy keeps every other field, so the last content stays in the state while mode is Loading.
     */
    fun withLoading() = copy(mode = ReturnStepperMode.Loading)
    enum class ReturnStepperMode {
        NetworkError,
        UnknownError,
        Content,
        Loading
    }
}
