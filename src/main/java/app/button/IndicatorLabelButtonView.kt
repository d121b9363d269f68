/*
 * Button view that recolours a title/subtitle label to match its state: the disabled, enabled and
 * pressed hooks each push their own title colour, subtitle colour and indicator colour into
 * mainView. Assigning preset derives three things from one preset object: the button settings, the
 * label preset and the minimum height. The truncating modes and texts are passed straight on to
 * mainView.
 */
package app.button

import android.graphics.Color
import app.selection.AddonHost
import buttonViews.AbstractStateButton
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import label.TitleSubtitleLabel
import ru.renlero.app.android.atoms.data.common.CommonAtomLabel
import ru.renlero.app.android.atoms.data.controls.button.IndicatorLabelButtonDTO

class IndicatorLabelButtonView : AbstractStateButton<TitleSubtitleLabel>(),
    AddonHost {

    /**
     * All colour fields start transparent and reach the label only when a state hook runs.
     */
    internal var titleColorDefault = Color.TRANSPARENT

    internal var titleColorActive = Color.TRANSPARENT

    internal var titleColorDisabled = Color.TRANSPARENT

    internal var subTitleColorDefault = Color.TRANSPARENT

    internal var subTitleColorActive = Color.TRANSPARENT

    internal var subTitleColorDisabled = Color.TRANSPARENT

    /**
     * The enabled and pressed states both use this indicator colour; the pressed state applies it
     * at 0.4 alpha.
     */
    internal var indicatorPreset = Color.TRANSPARENT

    internal var indicatorDisabledPreset = Color.TRANSPARENT

    var preset: IndicatorLabelButtonDTO.Preset? = null
        set(value) {
            // Only non-null presets are accepted, because the !! on value rejects null before
            // anything is stored.
            field = value!!
            // Settings are derived first, then the label preset, then the minimum height, which is
            // converted from the preset's dp minHeight to pixels.
            settings = field!!.buttonSettings()
            mainView?.setPreset(field!!.ralmeRix())
            minimumHeight = AppUtils.dpToPx(field!!.ralmeRix().cell.style.size.minHeight)
        }

    internal var titleTruncatingMode: CommonAtomLabel.TruncatingMode? = null
        set(value) {
            // The mode is stored and forwarded to mainView at once, so mainView must exist when it
            // is assigned; subtitleTruncatingMode follows the same rule.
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
        // The title colour drives the forward main indicator, the subtitle colour drives the main
        // indicator and the disabled preset drives the addon indicator, all fully opaque.
        mainView!!.setMainIndicatorForward(titleColorDisabled, alpha = 1f)
        mainView!!.setMainIndicator(subTitleColorDisabled, alpha = 1f)
        mainView!!.setAddonIndicator(indicatorDisabledPreset, alpha = 1f)
    }

    override fun applyEnabledState() {
        mainView!!.setMainIndicatorForward(titleColorDefault, alpha = 1f)
        mainView!!.setMainIndicator(subTitleColorDefault, alpha = 1f)
        mainView!!.setAddonIndicator(indicatorPreset, alpha = 1f)
    }

    // The pressed state is shown semi-transparent.
    override fun applyPressedState() {
        mainView!!.setMainIndicatorForward(titleColorActive, alpha = 0.4f)
        mainView!!.setMainIndicator(subTitleColorActive, alpha = 0.4f)
        mainView!!.setAddonIndicator(indicatorPreset, alpha = 0.4f)
    }

    override val mainView: TitleSubtitleLabel?
        get() = null
}
