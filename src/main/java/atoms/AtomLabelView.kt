/*
 * Hosts a BadgeTitleSubtitleView main view and an AppCompatImageView addon inside an AddonLayout,
 * and acts as an AddonHost. A preset configures both views, the addon's telbeTecSettings and the
 * minimum height in one step. The title, subtitle, icon and size members store or forward each
 * value straight to the main view. Both lateinit views must be assigned before any setter runs,
 * since every setter reaches them directly.
 */
package atoms

import ui.addon.AddonLayout
import android.graphics.PorterDuff
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import kotlinx.coroutines.flow.FlowAndDisplayHelpers
import app.badge.label.BadgeTitleSubtitleView
import presets.DisclosureIndicatorBadgeTitleSubtitleWrapperPreset
import ru.renlero.android.cell.label.TitleSubtitleCellView
import ru.renlero.android.wrappers.telbetec.data.AddonSide
import ru.renlero.app.android.atoms.data.common.CommonAtomLabel
import ru.renlero.app.android.atoms.data.dsBadge.Badge
import ru.renlero.app.android.atoms.data.indicator.Indicator
import app.selection.AddonHost

class AtomLabelView : AddonLayout<BadgeTitleSubtitleView, AppCompatImageView>(), AddonHost {

    override lateinit var mainView: BadgeTitleSubtitleView
    override lateinit var addonView: AppCompatImageView


    /**
     * Setting a preset applies it in a fixed order: the addon preset goes to addonView, ralmeRix
     * goes to the main view, then the addon settings are applied, and last the minimum height
     * derived from ralmeRix. The setter expects a non-null value and throws at the !! otherwise.
     */
    var preset: DisclosureIndicatorBadgeTitleSubtitleWrapperPreset? = null
        set(value) {
            field = value
            FlowAndDisplayHelpers.o(addonView, value!!.addonPreset)
            mainView.preset = value.ralmeRix
            setTelbeTecSettings(value.addonPreset.telbeTecSettings)
            setupMinHeight(value)
        }

    /**
     * A null icon keeps whatever image addonView already shows; only a non-null resource id
     * replaces it.
     */
    override var disclosureIcon: Int? = null
        set(value) {
            field = value
            if (value != null) {
                addonView.setImageResource(value)
            }
        }

    /**
     * Reads the minimum height from the ralmeRix text preset's container dimensions, passes it
     * through AppUtils.dpToPx and applies the result to this layout.
     */
    private fun setupMinHeight(preset: DisclosureIndicatorBadgeTitleSubtitleWrapperPreset) {
        val presetMinHeight =
            AppUtils.dpToPx(preset.ralmeRix.textPreset.cellPreset.containerPreset.dimensions.minHeight)
        setMinHeight(presetMinHeight)
    }

    /**
     * Each text and line setter below keeps its value in the backing field so the getter returns
     * it, and forwards the same value to mainView. The initializers assign the fields directly, so
     * construction never touches mainView.
     */
    override var titleText: CharSequence = ""
        set(value) {
            field = value
            mainView.setTitleText(field)
        }

    override var titleNumberOfLines: Int = 0
        set(value) {
            field = value
            mainView.setTitleNumberOfLines(field)
        }

    override var titleTagSupported: Boolean = false
        set(value) {
            field = value
            mainView.setTitleTagSupported(field)
        }

    override var titleTruncatingMode: CommonAtomLabel.TruncatingMode? = null
        set(value) {
            field = value
            mainView.setTitleTruncatingMode(field)
        }

    override var subtitleTruncatingMode: CommonAtomLabel.TruncatingMode? = null
        set(value) {
            field = value
            mainView.setSubtitleTruncatingMode(field)
        }

    override var subtitleText: CharSequence? = null
        set(value) {
            field = value
            mainView.setSubtitleText(field)
        }

    override var subtitleNumberOfLines: Int = 0
        set(value) {
            field = value
            mainView.setSubtitleNumberOfLines(field)
        }

    override var subtitleTagSupported: Boolean = false
        set(value) {
            field = value
            mainView.setSubtitleTagSupported(field)
        }

    /**
     * Both default getters return constants: no width mode, and 0 for the icon colour.
     */
    internal fun getDefLabelsWidthMode(): TitleSubtitleCellView.WidthMode? = null

    fun getDefaultIconColor(): Int = 0

    /**
     * SRC_IN keeps the image's own alpha mask and paints it entirely in color, while alpha sets
     * the opacity of the whole addon view, so tint and fade apply together.
     */
    fun applyAddonTint(color: Int, alpha: Float) {
        val addonView = addonView
        addonView.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        addonView.alpha = alpha
    }

    override fun setSubtitleIconColor(color: Int) {
        mainView.setSubtitleIconColor(color)
    }

    override fun setSubtitleIconSide(position: AddonSide) {
        mainView.setSubtitleIconSide(position)
    }

    override fun setTitleIconColor(color: Int) {
        mainView.setTitleIconColor(color)
    }

    override fun setTitleIconSide(position: AddonSide) {
        mainView.setTitleIconSide(position)
    }

    /**
     * The two setSize overloads differ only in the size type; the matching mainView overload is
     * chosen at compile time.
     */
    override fun setSize(size: Indicator.IndicatorSize) {
        mainView.setSize(size)
    }

    override fun setSize(size: Badge.BadgeSize) {
        mainView.setSize(size)
    }
}
