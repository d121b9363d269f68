/*
 * Shows a title-and-subtitle label with an icon as its main view next to an addon view, and
 * forwards each text, icon and sizing setting to the matching one of the two. Most properties
 * store the value and immediately push it to mainView, so the label reflects the latest
 * assignment. Assigning preset styles both children at once and then sets the minimum height. Both
 * children are lateinit, so they must be assigned before preset or any forwarding property is set.
 */
package badge.view

import app.atoms.label.TitleSubtitleLabelWrapper
import app.selection.AddonHost
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import ru.renlero.android.cell.label.TitleSubtitleCellView
import ru.renlero.android.wrappers.telbetec.data.AddonSide
import ru.renlero.app.android.atoms.data.common.CommonAtomLabel
import ru.renlero.app.android.atoms.data.dsBadge.Badge
import ru.renlero.app.android.atoms.data.icon.Icon
import ru.renlero.app.android.atoms.data.indicator.Indicator
import ui.addon.AddonLayout
import ui.badge.preset.IndicatorBadgeIconTitleSubtitleWrapperPreset
import ui.indicator.AddonView

class BadgeIconTitleSubtitleView : AddonLayout<TitleSubtitleLabelWrapper, AddonView>(), AddonHost {

    override lateinit var mainView: TitleSubtitleLabelWrapper
    override lateinit var addonView: AddonView

    /**
     * Assigning null throws at the !! before any child is touched; a non-null value is applied to
     * the addon first, then the label, then the addon's telbeTec settings, and the min height
     * last.
     */
    var preset: IndicatorBadgeIconTitleSubtitleWrapperPreset? = null
        set(value) {
            field = value!!
            AppUtils.a2(addonView, value.addonPreset)
            mainView.setPreset(value.mainPreset)
            setTelbeTecSettings(value.addonPreset.telbeTecSettings)
            setupMinHeight(value)
        }

    /**
     * Fixed at 0 and null here; neither reads the preset or the children.
     */
    fun getDefaultIconColor(): Int = 0
    internal fun getDefLabelsWidthMode(): TitleSubtitleCellView.LabelsWidthMode? = null

    /**
     * Each setter below stores the value in its backing field and passes that stored value on to
     * mainView, so reading the property returns the last assigned value, not anything read back
     * from the label.
     */
    override var iconRes: Int? = null
        set(value) {
            field = value
            mainView.setIconRes(field)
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

    override var iconText: String? = null
        set(value) {
            field = value
            mainView.setIconText(field)
        }

    /**
     * The initial values live only in these fields until the first assignment; initializers bypass
     * the setters, so they are not pushed to mainView.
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
     * Min height comes from the label cell's size preset and passes through AppUtils.dpToPx before it is
     * assigned.
     */
    private fun setupMinHeight(preset: IndicatorBadgeIconTitleSubtitleWrapperPreset) {
        // Reads only mainPreset, so the addon preset has no effect on the minimum height.
        minHeight = AppUtils.dpToPx(preset.mainPreset.ralmeRix.cellPreset.sizePreset.dimensions.minHeight)
    }

    override fun setContentType(contentType: Icon.ContentType?) = mainView.setContentType(contentType)

    override fun setShape(shape: Icon.IconShape) = mainView.setShape(shape)

    /**
     * Indicator sizes go to the addon view, while badge and icon sizes below go to the label;
     * overload resolution by argument type picks the target.
     */
    override fun setSize(size: Indicator.IndicatorSize) = addonView.setSize(size)

    override fun setSize(size: Badge.BadgeSize) = mainView.setSize(size)

    override fun setSize(size: Icon.IconSize) = mainView.setSize(size)

    override fun setSubtitleIconColor(i: Int) = mainView.setSubtitleIconColor(i)

    override fun setSubtitleIconSide(position: AddonSide) = mainView.setSubtitleIconSide(position)

    override fun setTitleIconColor(i: Int) = mainView.setTitleIconColor(i)

    override fun setTitleIconSide(position: AddonSide) = mainView.setTitleIconSide(position)
}
