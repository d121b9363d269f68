/*
 * Maps each return status to a themed semantic color used for display.
 */
package ru.renlero.seller.returns.list.master.presentation.model

import app.core.time.ColorSpec
import ru.renlero.uikit.theme.OzonSemanticColors

enum class ReturnStatusColorVO {

    CANCEL, CONFLICT, DONE, IN_PROGRESS, ON_APPROVAL;

    /**
     * The `when` is exhaustive over all five statuses, so adding a constant will not compile until
     * it is given a color.
     */
    fun getColor(): ColorSpec.ThemedColor = when (this) {
        ON_APPROVAL -> ColorSpec.ThemedColor(OzonSemanticColors::ozYellowBrand)
        IN_PROGRESS -> ColorSpec.ThemedColor(OzonSemanticColors::ozBluePale)
        CANCEL -> ColorSpec.ThemedColor(OzonSemanticColors::ozBgPrimary)
        CONFLICT -> ColorSpec.ThemedColor(OzonSemanticColors::ozRedPale)
        DONE -> ColorSpec.ThemedColor(OzonSemanticColors::ozGreenBrandPale)
    }
}
