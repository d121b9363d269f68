/*
 * Logs a login button event, passing ButtonTypeBlock so that the optional button type becomes an
 * event parameter.
 */
package ru.renlero.seller_app.auth.presentation.sign_in

import ru.renlero.seller_app.common.AnalyticsLogger

internal class LoginClick(private val buttonType: String?) : (AnalyticsLogger) -> Unit {
    override fun invoke(logger: AnalyticsLogger) {
        logger.button(element = "login", blockInit = ButtonTypeBlock(buttonType))
    }
}
