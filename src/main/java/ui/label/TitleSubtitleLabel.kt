/*
 * Combines a title/subtitle cell as the main view with a badge as the add-on view inside an
 * AddonLayout. Each text and style property stores its value in a backing field and immediately
 * pushes it to mainView, so mainView must be assigned before any of these setters run; otherwise
 * the lateinit access throws. The preset property fans one BadgeTitleSubtitleWrapperPreset out to
 * both views, the add-on settings and the minimum height.
 */
package ui.label

import app.badge.preset.BadgeTitleSubtitleWrapperPreset
import app.selection.AddonHost
import app.ui.badge.BadgeView2
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import ru.renlero.android.cell.label.TitleSubtitleCellView
import ru.renlero.android.wrappers.telbetec.data.AddonSide
import ru.renlero.app.android.atoms.data.common.CommonAtomLabel
import ru.renlero.app.android.atoms.data.dsBadge.Badge
import ui.addon.AddonLayout

class TitleSubtitleLabel : AddonLayout<TitleSubtitleCellView, BadgeView2>(), AddonHost {

    override lateinit var mainView: TitleSubtitleCellView

    override lateinit var addonView: BadgeView2
    /**
     * Forwards straight to the badge; a later preset assignment overwrites this size, since the
     * preset setter calls addonView.setSize too.
     */
    fun setSize(size: Badge.BadgeSize): Unit = addonView.setSize(size)

    /**
     * Starts as an empty string rather than null, unlike subtitleText; the initial value is never
     * pushed to mainView, only later assignments are.
     */
    var titleText: CharSequence = ""
        set(value) {
            field = value
            mainView.setTitleText(value)
        }

    var titleNumberOfLines = 0
        set(value) {
            field = value
            mainView.setTitleNumberOfLines(value)
        }

    var titleTagSupported = false
        set(value) {
            field = value
            mainView.setTitleTagSupported(value)
        }

    var titleTruncatingMode: CommonAtomLabel.TruncatingMode? = null
        set(value) {
            field = value
            mainView.setTitleTruncatingMode(value)
        }

    var subtitleTruncatingMode: CommonAtomLabel.TruncatingMode? = null
        set(value) {
            field = value
            mainView.setSubtitleTruncatingMode(value)
        }

    var subtitleText: CharSequence? = null
        set(value) {
            field = value
            mainView.setSubtitleText(value)
        }

    var subtitleNumberOfLines = 0
        set(value) {
            field = value
            mainView.setSubtitleNumberOfLines(value)
        }

    var subtitleTagSupported = false
        set(value) {
            field = value
            mainView.setSubtitleTagSupported(value)
        }

    /**
     * Always returns 0.
     */
    val defaultIconColor: Int
        get() = 0

    fun setTitleIconColor(value: Int) {
        mainView.setTitleIconColor(value)
    }

    fun setSubtitleIconColor(value: Int) {
        mainView.setSubtitleIconColor(value)
    }

    fun setTitleIconSide(position: AddonSide) {
        mainView.setTitleIconSide(position)
    }

    fun setSubtitleIconSide(position: AddonSide)  {
        mainView.setSubtitleIconSide(position)
    }

    /**
     * Always returns null.
     */
    internal val defLabelsWidthMode: TitleSubtitleCellView.LabelsWidthMode?
        get() = null

    private lateinit var currentPreset: BadgeTitleSubtitleWrapperPreset

    /**
     * Reading before the first assignment throws, because currentPreset is lateinit.
     */
    var preset: BadgeTitleSubtitleWrapperPreset
        get() = currentPreset
        set(value) {
            currentPreset = value
            val addonPreset = value.badgeAddonWrapperPreset

            // The badge size comes from the add-on half of the preset, while the cell takes the
            // title/subtitle half.
            addonView.setSize(addonPreset.size)
            mainView.setPreset(value.titleSubtitleWrapperPreset)

            // The add-on half also carries the settings handed to setTelbeTecSettings, applied
            // after both views are configured.
            setTelbeTecSettings(addonPreset.telbeTecSettings)
            setupMinHeight(value)
        }

    private fun setupMinHeight(preset: BadgeTitleSubtitleWrapperPreset) {
        // The cell's size preset gives the minimum height in dp, and AppUtils.dpToPx converts it
        // to pixels before it is stored on the layout.
        minHeight = AppUtils.dpToPx(preset.titleSubtitleWrapperPreset.cellPreset.sizePreset.minHeight)
    }
}
