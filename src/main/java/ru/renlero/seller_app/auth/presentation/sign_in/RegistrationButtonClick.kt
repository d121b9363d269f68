/*
 * Logs a button event for the registration element, with no extra parameter block attached.
 */
package ru.renlero.seller_app.auth.presentation.sign_in

import ru.renlero.seller_app.common.AnalyticsLogger

internal object RegistrationButtonClick : (AnalyticsLogger) -> Unit {
    override fun invoke(logger: AnalyticsLogger) {
        logger.button(element = "registration", blockInit = null)
    }
}
