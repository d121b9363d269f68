/*
 * Sealed result of checking an input. Four cases are stateless objects: valid, empty, blank and
 * missing. Two cases carry a UiText message.
 */
package registration3

import app.core.time.UiText

sealed class InputValidation {
    object Valid : InputValidation()

    object Empty : InputValidation()

    object Blank : InputValidation()

    /** An optional field left empty. */
    object Missing : InputValidation()

    data class IncorrectInput(
        val text: UiText
    ) : InputValidation()

    data class IncorrectLength(
        val text: UiText
    ) : InputValidation()
}
