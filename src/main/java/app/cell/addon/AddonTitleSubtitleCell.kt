/*
 * Hosts an icon addon beside a title/subtitle label and forwards each AddonHost property to one of
 * those two child views. Most properties keep their own copy and push every write to addonView or
 * mainView, so both lateinit views must be assigned before any such write. Assigning preset
 * reapplies the icon size, the shape flag, the graphic content type, the label preset,
 * telbeTecSettings and the minimum height in one step. The direct setters near the end store
 * nothing and act only on the child views.
 */
package app.cell.addon

import addonview.AddonView
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.annotation.RawRes
import androidx.core.content.ContextCompat
import app.selection.AddonHost
import icon.presets.IconTitleSubtitleWrapperPreset
import icon.presets.UiWrapperKitPresets
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import ru.renlero.android.cell.label.TitleSubtitleCellView
import ru.renlero.android.wrappers.telbetec.data.AddonSide
import ru.renlero.app.android.atoms.data.common.CommonAtomLabel
import ru.renlero.app.android.atoms.data.icon.Icon
import ui.addon.AddonLayout

class AddonTitleSubtitleCell @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : AddonLayout<TitleSubtitleCellView, AddonView>(
    context,
    attrs,
    defStyle
), AddonHost {
    /**
     * Must be assigned before titleText, preset or any other property that forwards to the label
     * is written, otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    override lateinit var mainView: TitleSubtitleCellView

    internal val defLabelsWidthMode: TitleSubtitleCellView.LabelsWidthMode?
        get() = null

    val defaultIconColor: Int
        get() = Color.TRANSPARENT

    /**
     * Property initializers bypass the custom setter, so the default preset's minimum height is
     * applied here explicitly, and the child views are left alone until a preset is assigned.
     */
    var preset: IconTitleSubtitleWrapperPreset = UiWrapperKitPresets.getIconTitleSubtitleWrapperPresetDefault().apply {
        setupMinHeight(this)
    }
        set(value) {
            field = value
            addonView.apply {
                setSize(value.iconAddonPreset.size)
                setHasShape(value.iconAddonPreset.hasShape)
                // The content type is reset to GRAPHIC on every preset change, which overrides an
                // earlier setContentType call.
                contentType = Icon.ContentType.GRAPHIC
            }
            mainView.preset = preset.titleSubtitlePreset
            telbeTecSettings = value.iconAddonPreset.telbeTecSettings
            setupMinHeight(value)
        }

    override lateinit var addonView: AddonView

    /**
     * Each stored property below returns its own copy, so a value changed directly on a child view
     * does not show up in these getters.
     */
    @RawRes
    override var iconRes: Int? = null
        set(value) {
            field = value
            addonView.graphic = value
        }

    override var iconText: String? = null
        set(value) {
            field = value
            addonView.label = value
        }

    @ColorInt
    override var iconBackgroundColor: Int? = null
        set(value) {
            field = value
            addonView.backColor = value
        }

    @ColorInt
    override var iconBorderColor: Int? = null
        set(value) {
            field = value
            addonView.borderColor = value
        }

    /**
     * This property has no backing field: a read returns addonView.graphicColor, which is the
     * resolved color rather than the id that was written, and writing null clears it to null.
     */
    @ColorInt
    override var iconGraphicColor: Int?
        get() = addonView.graphicColor
        set(value) {
            // the value is a color resource id, resolved to a color here
            addonView.graphicColor = value?.let { ContextCompat.getColor(context, it) }
        }

    override var iconLabelColor: Int? = null
        set(value) {
            field = value
            addonView.labelColor = value
        }

    override var titleText: CharSequence = ""
        set(value) {
            field = value
            mainView.titleText = value
        }

    override var titleNumberOfLines: Int = 0
        set(value) {
            field = value
            mainView.titleNumberOfLines = value
        }

    override var titleTagSupported: Boolean = false
        set(value) {
            field = value
            mainView.titleTagSupported = value
        }

    override var titleTruncatingMode: CommonAtomLabel.TruncatingMode? = null
        set(value) {
            field = value
            mainView.titleTruncatingMode = value
        }

    override var subtitleTruncatingMode: CommonAtomLabel.TruncatingMode? = null
        set(value) {
            field = value
            mainView.subtitleTruncatingMode = value
        }

    override var subtitleText: CharSequence? = null
        set(value) {
            field = value
            mainView.subtitleText = value
        }

    override var subtitleNumberOfLines: Int = 0
        set(value) {
            field = value
            mainView.subtitleNumberOfLines = value
        }

    override var subtitleTagSupported: Boolean = false
        set(value) {
            field = value
            mainView.subtitleTagSupported = value
        }

    /**
     * These calls keep no copy in this class, and a later preset assignment overwrites the size
     * and content type set here.
     */
    override fun setContentType(contentType: Icon.ContentType?) {
        addonView.contentType = contentType
    }

    override fun setShape(shape: Icon.IconShape) {
        addonView.shape = shape
    }

    override fun setSize(size: Icon.IconSize) {
        addonView.setSize(size)
    }

    override fun setSubtitleIconColor(@ColorInt color: Int) {
        mainView.setSubtitleIconColor(color)
    }

    override fun setSubtitleIconSide(position: AddonSide) {
        mainView.setSubtitleIconSide(position)
    }

    override fun setTitleIconColor(@ColorInt color: Int) {
        mainView.setTitleIconColor(color)
    }

    override fun setTitleIconSide(position: AddonSide) {
        mainView.setTitleIconSide(position)
    }

    /**
     * Takes the dp minimum height from the preset's container padding settings and converts it to
     * pixels for the view's minHeight.
     */
    private fun setupMinHeight(item: IconTitleSubtitleWrapperPreset) {
        val padding = item.titleSubtitlePreset.containerContentSettings.paddingSettings
        minHeight = AppUtils.dpToPx(padding.minHeight)
    }

}
