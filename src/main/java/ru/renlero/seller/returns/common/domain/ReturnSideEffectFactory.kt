/*
 * Builds the SideEffectVO messages for returns actions, each pairing an icon, a themed tint and a
 * caption. Success variants use the confirmed icon with the positive text colour. Failure variants
 * use the negative colour, with a wifi icon for network errors.
 */
package ru.renlero.seller.returns.common.domain

import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonSemanticColors
import ui.sideeffect.SideEffectVO
import app.core.time.ColorSpec.ThemedColor
import app.core.time.UiText.PlainText
import app.core.time.UiText.ResourceText

object ReturnSideEffectFactory {
    fun createCompensationSuccess(): SideEffectVO =
        SideEffectVO(
            image = R.drawable.ic_m_confirmed,
            tintColor = ThemedColor(OzonSemanticColors::ozTextPositive),
            caption = ResourceText(R.string.returns_compensation_success_message)
        )

    /**
     * Unlike the other success builders, the caption is the given string as plain text rather than
     * a string resource, so the caller supplies the wording.
     */
    fun createDecisionMakingSuccess(message: String): SideEffectVO =
        SideEffectVO(
            image = R.drawable.ic_m_confirmed,
            tintColor = ThemedColor(OzonSemanticColors::ozTextPositive),
            caption = PlainText(message)
        )

    fun createError(): SideEffectVO =
        SideEffectVO(
            image = R.drawable.ic_m_exclamation,
            tintColor = ThemedColor(OzonSemanticColors::ozTextNegative),
            caption = ResourceText(R.string.returns_detail_error_request)
        )

    fun createNetWorkError(): SideEffectVO =
        SideEffectVO(
            image = R.drawable.ic_m_wifi,
            tintColor = ThemedColor(OzonSemanticColors::ozTextNegative),
            caption = ResourceText(R.string.returns_detail_error_network)
        )

    fun createRejectionsSuccess(): SideEffectVO =
        SideEffectVO(
            image = R.drawable.ic_m_confirmed,
            tintColor = ThemedColor(OzonSemanticColors::ozTextPositive),
            caption = ResourceText(R.string.returns_rejection_success_message)
        )
}
