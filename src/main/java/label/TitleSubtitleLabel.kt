/*
 * Combines a TitleSubtitleCellView as main view with an AddonView addon, and mostly stores a value
 * and forwards it to one of the two views. Both lateinit views must be assigned before any
 * property setter or indicator call runs, otherwise the access throws. Setting preset configures
 * both views at once: the addon from the indicator wrapper, the labels from the title-subtitle
 * wrapper, then the layout settings and a minimum height.
 */
package label

import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import app.selection.AddonHost
import ru.renlero.android.cell.label.TitleSubtitleCellView
import ru.renlero.android.wrappers.telbetec.data.AddonSide
import ru.renlero.app.android.atoms.data.common.CommonAtomLabel
import ru.renlero.app.android.atoms.data.indicator.Indicator
import ru.renlero.app.android.atoms.v3.holders.indicator.IndicatorBinder
import ui.addon.AddonLayout
import ui.indicator.IndicatorTitleSubtitleWrapperPreset
import addonview.AddonView

class TitleSubtitleLabel : AddonLayout<TitleSubtitleCellView, AddonView>(), AddonHost {

    override lateinit var mainView: TitleSubtitleCellView
    override lateinit var addonView: AddonView

    /**
     * Stays null only until first assigned; assigning null fails at the !! check with a
     * NullPointerException before any view is touched.
     */
    var preset: IndicatorTitleSubtitleWrapperPreset? = null
        set(value) {
            field = value!!
            value.let {
                AppUtils.a2(addonView, it.indicatorAddonWrapperPreset)
                mainView.setPreset(it.titleSubtitleWrapperPreset)
                setTelbeTecSettings(it.indicatorAddonWrapperPreset.telbeTecSettings)
                setupMinHeight(it)
            }
        }

    var titleText: CharSequence? = null
        set(value) {
            // Like subtitleText, null is forwarded to mainView.
            field = value
            mainView.setTitleText(field)
        }


    var titleTagSupported: Boolean = false
        set(value) {
            field = value
            mainView.setTitleTagSupported(field)
        }

    var titleTruncatingMode: CommonAtomLabel.TruncatingMode? = null
        set(value) {
            field = value
            mainView.setTitleTruncatingMode(field)
        }

    var subtitleTruncatingMode: CommonAtomLabel.TruncatingMode? = null
        set(value) {
            field = value
            mainView.setSubtitleTruncatingMode(field)
        }

    var subtitleText: CharSequence? = null
        set(value) {
            field = value
            mainView.setSubtitleText(field)
        }

    /**
     * Starts at 0, but mainView receives a value only when the setter runs; the initial default is
     * never forwarded.
     */
    var subtitleNumberOfLines: Int = 0
        set(value) {
            field = value
            mainView.setSubtitleNumberOfLines(field)
        }

    var subtitleTagSupported: Boolean = false
        set(value) {
            field = value
            mainView.setSubtitleTagSupported(field)
        }

    var titleNumberOfLines: Int = 0
        set(value) {
            field = value
            mainView.setTitleNumberOfLines(field)
        }

    fun setAddonIndicator(id: Int, alpha: Float) {
        // -1 leaves the current indicator in place and only updates the alpha
        if (id != -1) {
            IndicatorBinder.bind(addonView, id)
        }
        setIndicatorAlpha(alpha)
    }

    fun setMainIndicator(id: Int, alpha: Float) {
        mainView.setPrimaryIndicator(id, alpha)
    }

    /**
     * With the same signature as setMainIndicator, this drives mainView's secondary indicator,
     * while setMainIndicator drives the primary one.
     */
    fun setMainIndicatorForward(id: Int, alpha: Float) {
        mainView.setSecondaryIndicator(id, alpha)
    }

    fun setSize(size: Indicator.IndicatorSize) {
        addonView.setSize(size)
    }

    fun setSubtitleIconColor(color: Int) {
        mainView.setSubtitleIconColor(color)
    }

    fun setSubtitleIconSide(position: AddonSide) {
        mainView.setSubtitleIconSide(position)
    }

    fun setTitleIconColor(color: Int) {
        mainView.setTitleIconColor(color)
    }

    fun setTitleIconSide(position: AddonSide) {
        mainView.setTitleIconSide(position)
    }

    /**
     * Returns a fixed 0, and getDefLabelsWidthMode returns a fixed null; neither reads any state.
     */
    fun getDefaultIconColor(): Int = 0

    internal fun getDefLabelsWidthMode(): TitleSubtitleCellView.LabelsWidthMode? = null

    private fun setIndicatorAlpha(alpha: Float) {
        addonView.setAlpha(alpha)
    }

    private fun setupMinHeight(wrapperPreset: IndicatorTitleSubtitleWrapperPreset) {
        val titleConfig = wrapperPreset.titleSubtitleWrapperPreset.labelsPreset.titleConfig
        // The config gives minHeight in dp; AppUtils.dpToPx converts it to pixels before it is
        // passed to setMinHeight.
        setMinHeight(AppUtils.dpToPx(titleConfig.minHeight))
    }
}
