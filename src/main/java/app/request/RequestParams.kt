/*
 * Carries display and action data for one request item: a required key and title, plus optional
 * texts, a color, icons, a badge count, button labels, and analytics or signal identifiers. Every
 * optional field defaults to null, so callers pass only the fields they need.
 */
package app.request

import app.core.time.ColorSpec
import app.core.time.UiText

/**
 * This is a plain class, not a data class, so it has no generated equals, copy or toString, and
 * two instances with equal fields still compare unequal.
 */
class RequestParams(
    val key: String,
    val title: UiText,
    val subtitle: UiText? = null,
    val description: UiText? = null,
    val color: ColorSpec? = null,
    val hint: String? = null,
    val iconRes: Int? = null,
    val tooltip: String? = null,
    val footer: UiText? = null,
    val caption: UiText? = null,
    val contentDescription: String? = null,
    val badgeCount: Int? = null,
    val extra: String? = null,
    val secondaryText: UiText? = null,
    val actionText: UiText? = null,
    val trailing: String? = null,
    val confirmDialogAnalyticsId: String? = null,
    val onConfirmActionIdentifier: String? = null,
    val confirmButtonText: UiText? = null,
    val primaryButtonIconId: Int? = null,
    val primaryButtonSubTitle: UiText? = null,
    val secondaryButtonIconId: Int? = null,
    val secondaryButtonSubTitle: UiText? = null,
    val secondaryButtonTitle: UiText? = null,
    val cancelSignal: String? = null,
    val cancelAnalyticsEvent: String? = null,
    val dismissAnalyticsEvent: String? = null,
)
