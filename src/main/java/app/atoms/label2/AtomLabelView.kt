/*
 * Keeps a title/subtitle label and an image addon in step with the values set on this view. Each
 * property setter stores its value and then pushes it to mainView or addonView, so a getter
 * returns the last value set here, not what the label currently shows. Setting preset configures
 * the addon through a helper, applies the label preset and telbeTecSettings, and then sets a
 * minimum height. The plain methods such as tintAddon and setTitle pass straight to the child
 * views and store nothing.
 */
package app.atoms.label2

import android.graphics.PorterDuff
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import app.selection.AddonHost
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import kotlinx.coroutines.flow.FlowAndDisplayHelpers
import label.TitleSubtitleLabel
import presets.RalmeRix
import ru.renlero.android.cell.label.TitleSubtitleCellView
import ru.renlero.android.wrappers.telbetec.data.AddonSide
import ru.renlero.app.android.atoms.data.common.CommonAtomLabel
import ru.renlero.app.android.atoms.data.indicator.Indicator
import ui.addon.AddonLayout

/**
 * Wraps a TitleSubtitleLabel with an AppCompatImageView addon. mainView and addonView are lateinit, so both must
 * be assigned before any property below is set.
 */
class AtomLabelView : AddonLayout<TitleSubtitleLabel, AppCompatImageView>(), AddonHost {

    override lateinit var mainView: TitleSubtitleLabel
    override lateinit var addonView: AppCompatImageView
    lateinit var preset: RalmeRix
        set(value) {
            field = value
            // Inside the setter, preset reads back the field just assigned, so it already holds
            // the new value; addonView is touched first and must already be assigned.
            with(addonView) { FlowAndDisplayHelpers.o(this, preset.axisModel) }
            mainView.preset = preset.labelAtomPreset
            telbeTecSettings = preset.axisModel.telbeTecSettings
            // The minimum height comes from the label preset's container sizes, so a new preset
            // can grow or shrink the view.
            setupMinHeight(preset)
        }
    var disclosureIcon: Int? = null
        set(value) {
            field = value
            // A null value leaves the addon's current image in place rather than clearing it.
            if (value != null) {
                addonView.setImageResource(value)
            }
        }
    var titleText: CharSequence
        get() = titleTextValue
        set(value) {
            titleTextValue = value
            mainView.setTitleText(titleTextValue)
        }
    /**
     * Backing value for titleText; it starts empty, and only the titleText setter updates it.
     */
    private var titleTextValue: CharSequence = ""

    var titleNumberOfLines: Int = 0
        set(value) {
            field = value
            mainView.setTitleNumberOfLines(titleNumberOfLines)
        }
    var titleTagSupported: Boolean = false
        set(value) {
            field = value
            mainView.setTitleTagSupported(titleTagSupported)
        }

    var titleTruncatingMode: CommonAtomLabel.TruncatingMode?
        get() = titleTruncatingModeValue
        set(value) {
            titleTruncatingModeValue = value
            mainView.setTitleTruncatingMode(titleTruncatingMode)
        }
    private var titleTruncatingModeValue: CommonAtomLabel.TruncatingMode? = null

    var subtitleTruncatingMode: CommonAtomLabel.TruncatingMode?
        get() = subtitleTruncatingModeValue
        set(value) {
            subtitleTruncatingModeValue = value
            mainView.setSubtitleTruncatingMode(subtitleTruncatingMode)
        }
    private var subtitleTruncatingModeValue: CommonAtomLabel.TruncatingMode? = null

    var subtitleText: CharSequence?
        get() = subtitleTextValue
        set(value) {
            subtitleTextValue = value
            mainView.setSubtitleText(subtitleTextValue)
        }
    private var subtitleTextValue: CharSequence? = null

    var subtitleNumberOfLines: Int = 0
        set(value) {
            field = value
            mainView.setSubtitleNumberOfLines(subtitleNumberOfLines)
        }

    var subtitleTagSupported: Boolean = false
        set(value) {
            field = value
            mainView.setSubtitleTagSupported(subtitleTagSupported)
        }

    internal val defLabelsWidthMode: TitleSubtitleCellView.LabelsWidthMode? = null

    @ColorInt
    val defaultIconColor: Int = 0

    fun tintAddon(@ColorInt color: Int, alpha: Float) {
        with(addonView) {
            // SRC_IN keeps the icon's shape and fills it with the given color; setAlpha then fades
            // the whole view on top of that. For example, alpha 0.5 halves the opacity whatever
            // the color's own alpha.
            setColorFilter(color, PorterDuff.Mode.SRC_IN)
            setAlpha(alpha)
        }
    }

    fun setSize(size: Indicator.IndicatorSize) {
        with(mainView) { setSize(size) }
    }

    fun setSubtitleIconColor(@ColorInt color: Int) {
        mainView.setSubtitleIconColor(color)
    }

    fun setSubtitleIconSide(position: AddonSide) {
        mainView.setSubtitleIconSide(position)
    }

    /**
     * This writes to the label only, so the titleText getter keeps returning its previous value
     * afterwards.
     */
    fun setTitle(title: String) {
        mainView.setTitleText(title)
    }

    fun setTitleIconColor(@ColorInt color: Int) {
        mainView.setTitleIconColor(color)
    }

    fun setTitleIconSide(position: AddonSide) {
        mainView.setTitleIconSide(position)
    }

    private fun setupMinHeight(preset: RalmeRix) {
        val minHeightValue = preset.labelAtomPreset.container.sizes.dimensions.minHeight
        // The preset gives the height in dp, and it is converted to pixels before setMinHeight
        // receives it.
        setMinHeight(AppUtils.dpToPx(minHeightValue))
    }
}
