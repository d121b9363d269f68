/*
 * Base for cell atoms that render a cell model and then apply its shared settings to the view:
 * separator visibility and color, plus left and right padding. The companion maps booleans to
 * button states.
 */
package app.cell.ui

import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import ru.renlero.android.wrappers.main.button.ButtonState
import ru.renlero.app.android.atoms.data.cell.Cells
import ru.renlero.app.android.atoms.v3.AtomV3
import ui.addon.AddonLayout
import ui.color.ColorPalette

public abstract class BaseCell protected constructor() : AtomV3(null) {

    public open fun bindCell(item: Cells) {
        super.render(item)

        val commonSettings = item.common
        // Without common settings, or with a view that is not an AddonLayout, only the parent
        // render applies.
        if (commonSettings != null) {
            // Проставляем внешние параметры (сепаратор, отступы и т.п.)
            val cellView = this.view as? AddonLayout
            if (cellView != null) {
                cellView.setHasSeparator(commonSettings.hasSeparator ?: false)
                val colorInt = AppUtils.kitColorRes(commonSettings.separatorColor)
                // When no color resource is found, null is passed on instead of a resolved color.
                cellView.setSeparatorColor(
                    colorInt?.let { ColorPalette.Resolver.getColor(cellView.context, it.toInt()) }
                )
                // Absent paddings leave the view's current values untouched.
                commonSettings.paddingLeft?.let {
                    cellView.cellPaddingLeft = it.value
                }
                commonSettings.paddingRight?.let {
                    cellView.cellPaddingRight = it.value
                }
            }
        }
    }

    public companion object {
        @JvmStatic
        public fun Boolean.toButtonState(): ButtonState {
            return if (this) ButtonState.ENABLED else ButtonState.DISABLED
        }
    }
}
