/*
 * Records the postings_status element in the given analytics logger, passing null as the second
 * argument.
 */
package ru.renlero.seller_app.postings.presentation.master

import ru.renlero.seller_app.common.AnalyticsLogger

object StatusFilterClickLogger : (AnalyticsLogger) -> Unit {

    override fun invoke(logger: AnalyticsLogger) {
        logger.element("postings_status", null)
    }
}
