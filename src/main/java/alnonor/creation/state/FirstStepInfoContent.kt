package alnonor.creation.state

/** The creation state's FirstStepInfoContent under the name the step screens use. */
typealias FirstStepInfoContent = FirstStepInfoContentVO
