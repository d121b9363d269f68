/*
 * Holds one banner message for the sign-in screen: a disclaimer type and resource text, plus the
 * uuid inherited from SideEffect.
 */
package ru.renlero.seller_app.platform_stream.auth.presentation.sign_in

import ru.renlero.seller_app.core.ui.compose.utils.SideEffect
import ru.renlero.uikit.widgets.DisclaimerType
import app.core.time.UiText

data class SignInSideEffect(
    val type: DisclaimerType,
    val textMessage: UiText.ResourceText,
) : SideEffect()
