/*
 * Wraps one text message; the send error handler queues it when sending fails.
 */
package ru.renlero.seller.messenger.newIssue.presentation

import app.core.time.UiText
import ru.renlero.seller_app.core.ui.compose.utils.SideEffect

data class NewIssueSideEffect(val textMessage: UiText) : SideEffect()
