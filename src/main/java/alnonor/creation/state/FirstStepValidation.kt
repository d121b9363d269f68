package alnonor.creation.state

/** The creation state's FirstStepValidation under the name the step screens use. */
typealias FirstStepValidation = FirstStepValidationVO
