/*
 * Lays out a TitleSubtitleLabel main view beside an AppCompatImageView addon and forwards title
 * and subtitle text, line counts, truncation, tag support and icon settings to the main view. Each
 * forwarding property keeps its own backing value and pushes it to mainView on every assignment.
 * Assigning preset spreads one RalmeRix over both views, the telbeTecSettings and the minimum
 * height. mainView and addonView are lateinit, so they must be assigned before preset,
 * disclosureIcon or any forwarding setter is used.
 */
package label2

import android.graphics.PorterDuff
import androidx.appcompat.widget.AppCompatImageView
import app.selection.AddonHost
import cellpreset.RalmeRix
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import kotlinx.coroutines.flow.FlowAndDisplayHelpers
import ru.renlero.android.cell.label.TitleSubtitleCellView
import ru.renlero.android.wrappers.telbetec.data.AddonSide
import ru.renlero.app.android.atoms.data.common.CommonAtomLabel
import ru.renlero.app.android.atoms.data.dsBadge.Badge
import ui.addon.AddonLayout
import ui.label.TitleSubtitleLabel

internal class LabelView @JvmOverloads constructor() : AddonLayout<TitleSubtitleLabel, AppCompatImageView>(), AddonHost {
    val defaultIconColor: Int
        get() = 0

    internal fun getDefLabelsWidthMode(): TitleSubtitleCellView.LabelsWidthMode? {
        return null
    }

    override lateinit var mainView: TitleSubtitleLabel
    override lateinit var addonView: AppCompatImageView

    /**
     * SRC_IN tints only the drawable's non-transparent pixels with color, so the icon keeps its
     * shape, while alpha fades the whole image view.
     */
    fun applyAddonColorAndAlpha(color: Int, alpha: Float) {
        with(addonView) {
            setColorFilter(color, PorterDuff.Mode.SRC_IN)
            setAlpha(alpha)
        }
    }
    private lateinit var currentPreset: RalmeRix

    /**
     * The getter reads a lateinit field, so reading preset before it has ever been set throws
     * UninitializedPropertyAccessException.
     */
    var preset: RalmeRix
        get() = currentPreset
        set(value) {
            currentPreset = value
            FlowAndDisplayHelpers.o(addonView, currentPreset.addonWrapperPreset)
            mainView.preset = currentPreset.titleRalmeRix
            telbeTecSettings = currentPreset.addonWrapperPreset.telbeTecSettings
            // Runs last and reads the same titleRalmeRix just pushed to mainView, so the minimum
            // height follows the title's normal label size.
            setupMinHeight(currentPreset)
        }

    override var disclosureIcon: Int? = null
        set(value) {
            field = value
            // Only a non-null id changes the image; assigning null leaves whatever addonView
            // already shows.
            disclosureIcon?.let { addonView.setImageResource(it) }
        }

    override fun setSubtitleIconColor(color: Int) {
        mainView.setSubtitleIconColor(color)
    }
    override fun setSubtitleIconSide(position: AddonSide) { mainView.setSubtitleIconSide(position) }
    override fun setSize(size: Badge.BadgeSize) { mainView.setSize(size) }
    /**
     * Property initializers such as this empty string write the backing field without running the
     * setter, so construction never touches the uninitialized mainView.
     */
    override var titleText: CharSequence = ""
        set(value) {
            field = value
            mainView.titleText = field
        }
    override fun setTitleIconColor(color: Int) {
        mainView.setTitleIconColor(color)
    }
    override fun setTitleIconSide(position: AddonSide) { mainView.setTitleIconSide(position) }
    override var titleNumberOfLines: Int = 0
        set(value) {
            field = value
            mainView.titleNumberOfLines = field
        }
    override var titleTagSupported = false
        set(value) {
            field = value
            mainView.titleTagSupported = field
        }
    override var titleTruncatingMode: CommonAtomLabel.TruncatingMode? = null
        set(value) {
            field = value
            mainView.titleTruncatingMode = field
        }
    override var subtitleTruncatingMode: CommonAtomLabel.TruncatingMode? = null
        set(value) {
            field = value
            mainView.subtitleTruncatingMode = field
        }
    override var subtitleText: CharSequence? = null
        set(value) {
            field = value
            mainView.subtitleText = field
        }
    override var subtitleNumberOfLines: Int = 0
        set(value) {
            field = value
            mainView.subtitleNumberOfLines = field
        }
    override var subtitleTagSupported = false
        set(value) {
            field = value
            mainView.subtitleTagSupported = field
        }

    private fun setupMinHeight(ralmeRix: RalmeRix) {
        minHeight = AppUtils.dpToPx(ralmeRix.titleRalmeRix.labelAttributes.normalAttrs.labelSize.minHeightRes)
    }
}
