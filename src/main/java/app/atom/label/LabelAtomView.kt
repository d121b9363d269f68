/*
 * A layout that pairs a title/subtitle cell, held in mainView, with an image addon, held in
 * addonView. Almost every property just stores its value and forwards it to mainView, so reading a
 * property returns the last value set here, not what mainView currently shows. Setting preset
 * configures both views at once: the addon image, the cell preset, the addon settings and the
 * minimum height. Both lateinit views must be assigned before any setter runs, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package app.atom.label

import android.graphics.PorterDuff
import androidx.appcompat.widget.AppCompatImageView
import app.cell.addon.AddonTitleSubtitleCell
import app.selection.AddonHost
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import kotlinx.coroutines.flow.FlowAndDisplayHelpers
import presets.Preset
import ru.renlero.android.cell.label.TitleSubtitleCellView
import ru.renlero.android.wrappers.telbetec.data.AddonSide
import ru.renlero.app.android.atoms.data.common.CommonAtomLabel
import ru.renlero.app.android.atoms.data.icon.Icon
import ui.addon.AddonLayout

class LabelAtomView : AddonLayout<AddonTitleSubtitleCell, AppCompatImageView>(), AddonHost {

    override lateinit var addonView: AppCompatImageView
    override lateinit var mainView: AddonTitleSubtitleCell

    var preset: Preset? = null
        set(value) {
            // Assigning null throws IllegalArgumentException before the field changes, so preset
            // can be set but never cleared back to null.
            requireNotNull(value)
            field = value
            FlowAndDisplayHelpers.o(addonView, value.disclosureIcon)
            mainView.setPreset(value.ralmeRix)
            setTelbeTecSettings(value.disclosureIcon.telbeTecSettings)
            // Runs last and reads the icon height from the same ralmeRix preset that was just
            // handed to mainView.
            setupMinHeight(value)
        }

    var disclosureIcon: Int? = null
        set(value) {
            field = value
            // A null value clears the field but leaves the previously set image on addonView.
            value?.let {
                addonView.setImageResource(it)
            }
        }

    var iconRes: Int? = null
        set(value) {
            field = value
            mainView.iconRes = value
        }

    var iconText: String? = null
        set(value) {
            field = value
            mainView.iconText = value
        }

    var iconBackgroundColor: Int? = null
        set(value) {
            field = value
            mainView.iconBackgroundColor = value
        }

    var iconBorderColor: Int? = null
        set(value) {
            field = value
            mainView.iconBorderColor = value
        }

    var iconLabelColor: Int? = null
        set(value) {
            field = value
            mainView.iconLabelColor = value
        }

    var iconGraphicColor: Int? = null
        set(value) {
            field = value
            mainView.iconGraphicColor = value
        }

    var titleText: CharSequence? = null
        set(value) {
            field = value
            mainView.titleText = value
        }

    /**
     * Defaults to 0 and is forwarded unchanged; no range check happens here.
     */
    var titleNumberOfLines: Int = 0
        set(value) {
            field = value
            mainView.titleNumberOfLines = value
        }

    var titleTagSupported: Boolean = false
        set(value) {
            field = value
            mainView.titleTagSupported = value
        }

    var titleTruncatingMode: CommonAtomLabel.TruncatingMode? = null
        set(value) {
            field = value
            mainView.titleTruncatingMode = value
        }

    var subtitleTruncatingMode: CommonAtomLabel.TruncatingMode? = null
        set(value) {
            field = value
            mainView.subtitleTruncatingMode = value
        }

    var subtitleText: CharSequence? = null
        set(value) {
            field = value
            mainView.subtitleText = value
        }

    var subtitleNumberOfLines: Int = 0
        set(value) {
            field = value
            mainView.subtitleNumberOfLines = value
        }

    var subtitleTagSupported: Boolean = false
        set(value) {
            field = value
            mainView.subtitleTagSupported = value
        }

    fun setSubtitleIconSide(position: AddonSide) {
        mainView.setSubtitleIconSide(position)
    }

    fun setTitleIconSide(position: AddonSide) {
        mainView.setTitleIconSide(position)
    }

    fun setTitleIconColor(color: Int) {
        mainView.setTitleIconColor(color)
    }

    fun setSubtitleIconColor(color: Int) {
        mainView.setSubtitleIconColor(color)
    }

    fun setContentType(type: Icon.ContentType?) {
        mainView.setContentType(type)
    }

    fun setShape(shape: Icon.IconShape) {
        mainView.setShape(shape)
    }

    fun setSize(size: Icon.IconSize) {
        mainView.setSize(size)
    }

    internal fun getDefLabelsWidthMode(): TitleSubtitleCellView.LabelsWidthMode? {
        return null
    }

    fun getDefaultIconColor(): Int {
        return 0
    }

    /**
     * Takes the icon height from the preset's ralmeRix content, converts it from dp to pixels with
     * AppUtils.dpToPx, and uses it as the view's minimum height.
     */
    private fun setupMinHeight(preset: Preset) {
        setMinHeight(AppUtils.dpToPx(preset.ralmeRix.content.icon.size.height))
    }

    /**
     * SRC_IN paints color over the image's opaque pixels while keeping its transparent ones, so
     * the addon keeps its shape; alpha then fades the whole addon view, from 0 invisible to 1
     * opaque.
     */
    fun applyAddonTint(color: Int, alpha: Float) {
        addonView.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        addonView.alpha = alpha
    }
}
