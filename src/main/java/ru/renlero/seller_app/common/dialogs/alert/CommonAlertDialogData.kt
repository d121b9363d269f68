/*
 * Immutable description of a common alert dialog: title, text and primary button label are
 * required, while the subtitle, secondary button, analytics and event keys and parameters are
 * optional, and needAuth defaults to true.
 */
package ru.renlero.seller_app.common.dialogs.alert

import app.core.time.UiText

data class CommonAlertDialogData(
    val analyticsScreenName: String,
    val text: UiText,
    val title: UiText,
    val primaryButtonText: UiText,
    val primaryButtonSubtitle: UiText? = null,
    val primaryButtonAlertAnalyticsKey: String? = null,
    val primaryButtonEventKey: String? = null,
    val secondaryButtonText: UiText? = null,
    val secondaryButtonAlertAnalyticsKey: String? = null,
    val secondaryButtonEventKey: String? = null,
    val dismissAlertAnalyticsKey: String? = null,
    val dismissEventKey: String? = null,
    val needAuth: Boolean = true,
    val analyticsParams: Map<String, Any>? = null,
)
