/*
 * Builds the feedback shown after a copy action. Each call returns a new SideEffectVO with the
 * confirmed icon, the theme's positive text color and a localized resource message.
 */
package ru.renlero.seller.supplies.common.domain

import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonSemanticColors
import ui.sideeffect.SideEffectVO
import app.core.time.ColorSpec
import app.core.time.UiText

internal object SuppliesSideEffectFactory {
    fun createNumberCopiedSuccess(): SideEffectVO =
        SideEffectVO(
            iconId = R.drawable.ic_m_confirmed,
            iconColor = ColorSpec.ThemedColor(OzonSemanticColors::ozTextPositive),
            message = UiText.ResourceText(R.string.supplies_details_parent_order_copied),
        )
}
