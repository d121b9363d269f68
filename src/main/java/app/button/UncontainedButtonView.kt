/*
 * Button view over a title/subtitle cell that recolours two indicators for each state: title
 * colours go to the main indicator and subtitle colours go to the addon indicator. Every state
 * applies its colours fully opaque. Assigning preset pushes the cell preset into mainView and sets
 * the minimum height from that preset.
 */
package app.button

import android.graphics.Color
import app.selection.AddonHost
import buttonViews.AbstractStateButton
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import ru.renlero.android.cell.label.TitleSubtitleCellView
import ru.renlero.app.android.atoms.data.common.CommonAtomLabel
import ru.renlero.app.android.atoms.data.controls.button.UncontainedButtonDTO

class UncontainedButtonView : AbstractStateButton<TitleSubtitleCellView>(),
    AddonHost {

    /**
     * These colours start transparent and reach the cell only through the state hooks below.
     */
    internal var titleColorDefault = Color.TRANSPARENT

    internal var titleColorActive = Color.TRANSPARENT

    internal var titleColorDisabled = Color.TRANSPARENT

    internal var subTitleColorDefault = Color.TRANSPARENT

    internal var subTitleColorActive = Color.TRANSPARENT

    internal var subTitleColorDisabled = Color.TRANSPARENT

    var preset: UncontainedButtonDTO.Preset? = null
        set(value) {
            // The !! rejects a null preset; cellPreset() is called twice, once for the cell and
            // once for the minimum height in pixels.
            field = value!!
            mainView?.setPreset(field!!.cellPreset())
            minimumHeight = AppUtils.dpToPx(field!!.cellPreset().style.size.minHeight)
        }

    internal var titleTruncatingMode: CommonAtomLabel.TruncatingMode? = null
        set(value) {
            // The mode is forwarded to mainView only at assignment time and is not applied again
            // later.
            field = value
            mainView!!.setTitleTruncatingMode(value)
        }

    internal var subtitleTruncatingMode: CommonAtomLabel.TruncatingMode? = null
        set(value) {
            field = value
            mainView!!.setSubtitleTruncatingMode(value)
        }

    fun setSubTitle(subTitle: String) {
        this.mainView!!.setSubtitleText(subTitle)
    }

    fun setTitle(title: String) {
        this.mainView!!.setTitleText(title)
    }

    override fun applyDisabledState() {
        mainView!!.setMainIndicator(titleColorDisabled, alpha = 1f)
        mainView!!.setAddonIndicator(subTitleColorDisabled, alpha = 1f)
    }

    override fun applyEnabledState() {
        mainView!!.setMainIndicator(titleColorDefault, alpha = 1f)
        mainView!!.setAddonIndicator(subTitleColorDefault, alpha = 1f)
    }

    override fun applyPressedState() {
        // Unlike IndicatorLabelButtonView, the pressed state here keeps full opacity and only
        // switches to the active colours.
        mainView!!.setMainIndicator(titleColorActive, alpha = 1f)
        mainView!!.setAddonIndicator(subTitleColorActive, alpha = 1f)
    }

    override val mainView: TitleSubtitleCellView?
        get() = null
}
