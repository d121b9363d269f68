/*
 * Closed set of input validation outcomes, where only the two error cases carry a UiText message.
 */
package app.model2

import app.core.time.UiText

sealed class InputValidation {
    object Valid : InputValidation()
    data class IncorrectInput(val text: UiText) : InputValidation()
    data class IncorrectLength(val text: UiText) : InputValidation()
    object Empty : InputValidation()
    object Pending : InputValidation()
}
