/*
 * Maps each carriage act status to its badge look: a background color and a label built from a
 * string resource.
 */
package ru.renlero.seller.postings.carriages.list.master.presentation.model

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.core.time.ColorSpec
import app.core.time.UiText
import ru.renlero.uikit.theme.OzonSemanticColors
import ru.renlero.seller_app.R

enum class CarriageStateStatus {
    ACT_FORMED,
    ACT_IN_FORMING,
    ACT_IN_CANCELING,
    ACT_WITH_ERROR,
    ACT_EMPTY_STATUS,
    ;

    fun getBackgroundColor(): ColorSpec {
        return when (this) {
            ACT_FORMED -> ColorSpec.ThemedColor(OzonSemanticColors::ozGreenBrandPale)
            // Forming and canceling share the same pale blue background and differ only in their
            // labels.
            ACT_IN_FORMING, ACT_IN_CANCELING -> ColorSpec.ThemedColor(OzonSemanticColors::ozBluePale)
            ACT_WITH_ERROR -> ColorSpec.ThemedColor(OzonSemanticColors::ozRedPale)
            // The empty status uses a fixed transparent color instead of a theme color, so its
            // background stays the same in every theme.
            ACT_EMPTY_STATUS -> ColorSpec.FixedColor(Color.Transparent.toArgb())
        }
    }

    fun getLabel(): UiText {
        return when (this) {
            ACT_FORMED -> UiText.ArgumentsText(R.string.carriage_act_status_formed)
            ACT_IN_FORMING -> UiText.ArgumentsText(R.string.carriage_act_status_in_forming)
            ACT_IN_CANCELING -> UiText.ArgumentsText(R.string.carriage_act_status_in_canceling)
            ACT_WITH_ERROR -> UiText.ArgumentsText(R.string.carriage_act_status_error)
            // The empty status gets UiText.EMPTY instead of a string resource, to go with its
            // transparent background.
            ACT_EMPTY_STATUS -> UiText.EMPTY
        }
    }
}
