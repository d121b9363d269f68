/*
 * Adds a button_type pair to the logger's params, or adds nothing when the given button type is
 * null.
 */
package ru.renlero.seller_app.auth.presentation.sign_in

import ru.renlero.seller_app.common.AnalyticsLogger

internal class ButtonTypeBlock(private val buttonType: String?) : (AnalyticsLogger) -> Unit {
    override fun invoke(logger: AnalyticsLogger) {
        buttonType?.let { logger.params.add(Pair("button_type", it)) }
    }
}
