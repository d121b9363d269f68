/*
 * Combines a title-subtitle cell as the main view with a badge view as its addon, and forwards
 * each host property and setter to one of the two views. Every icon, title and subtitle property
 * stores its value and passes it on to mainView, while badge sizing goes to addonView. Assigning
 * preset drives both views at once, along with the layout settings and the minimum height. Both
 * views are lateinit, so they must be assigned before any of these setters runs.
 */
package app.atoms.label

import app.cell.addon.AddonTitleSubtitleCell
import app.selection.AddonHost
import app.ui.badge.BadgeIconTitleSubtitleWrapperPreset
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import ru.renlero.android.cell.label.TitleSubtitleCellView
import ru.renlero.android.wrappers.telbetec.data.AddonSide
import ru.renlero.app.android.atoms.data.common.CommonAtomLabel
import ru.renlero.app.android.atoms.data.dsBadge.Badge
import ru.renlero.app.android.atoms.data.icon.Icon
import ui.addon.AddonLayout
import ui.badge.BadgeView2

class TitleSubtitleLabelWrapper : AddonLayout<AddonTitleSubtitleCell, BadgeView2>(), AddonHost {

    override lateinit var mainView: AddonTitleSubtitleCell

    override lateinit var addonView: BadgeView2

    /**
     * Rejects null through checkNotNull, which throws IllegalStateException before any view is
     * touched; a valid preset sets the badge size, the cell preset, the addon layout settings from
     * the badge part and finally the minimum height.
     */
    var preset: BadgeIconTitleSubtitleWrapperPreset? = null
        set(value) {
            field = checkNotNull(value)

            addonView.setSize(value.badgeAddonWrapperPreset.badgeSize)
            mainView.setPreset(value.iconTitleSubtitleWrapperPreset)
            telbeTecSettings = value.badgeAddonWrapperPreset.telbeTecSettings
            setupMinHeight(value)
        }

    /**
     * Null is forwarded to mainView as well, so clearing the property still makes the call rather
     * than skipping it.
     */
    override var iconRes: Int? = null
        set(value) {
            field = value
            mainView.setIconRes(value)
        }

    override var iconText: String? = null
        set(value) {
            field = value
            mainView.setIconText(field)
        }

    override var iconBackgroundColor: Int? = null
        set(value) {
            field = value
            mainView.setIconBackgroundColor(field)
        }

    override var iconBorderColor: Int? = null
        set(value) {
            field = value
            mainView.setIconBorderColor(field)
        }

    override var iconLabelColor: Int? = null
        set(value) {
            field = value
            mainView.setIconLabelColor(field)
        }

    override var iconGraphicColor: Int? = null
        set(value) {
            field = value
            mainView.setIconGraphicColor(field)
        }

    /**
     * Each assignment re-sends the value to mainView, even when it equals the current one.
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
     * The getter always returns null, and no value is stored.
     */
    internal val defLabelsWidthMode: TitleSubtitleCellView.LabelsWidthMode?

    get() = null

    /**
     * The getter always returns 0.
     */
    val defaultIconColor: Int

    get() = 0

    /**
     * Called only from the preset setter, so minHeight follows each preset change and is not
     * recomputed otherwise.
     */
    private fun setupMinHeight(preset: BadgeIconTitleSubtitleWrapperPreset) {
        // The minimum height comes from the icon size preset nested inside the wrapper preset,
        // passed through AppUtils.dpToPx.
        minHeight = AppUtils.dpToPx(
            preset.iconTitleSubtitleWrapperPreset
                .iconAddonWrapperPreset
                .iconPreset
                .sizePreset
                .minHeight
        )
    }

    override fun setContentType(type: Icon.ContentType?) {
        mainView.setContentType(type)
    }

    override fun setShape(shape: Icon.IconShape) {
        mainView.setShape(shape)
    }

    /**
     * The overload is chosen by argument type: a Badge.BadgeSize resizes the addon badge, and an
     * Icon.IconSize resizes the icon inside the main cell.
     */
    override fun setSize(size: Badge.BadgeSize) {
        addonView.setSize(size)
    }

    override fun setSize(size: Icon.IconSize) {
        mainView.setSize(size)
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
}
