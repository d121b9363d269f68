/*
 * Presents an IconLabelView inside a state button and recolors its title, subtitle and icon for
 * each state. The preset setter picks the view's start-icon or end-icon preset from iconSide, so
 * iconSide has to be assigned before preset. The truncating-mode setters, setTitle, setSubTitle
 * and setIcon pass their values straight through to the view. Each state hook hands the view a
 * color together with an alpha.
 */
package app.button

import app.selection.AddonHost
import buttonViews.AbstractStateButton
import iconlabel.IconLabelView
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import ru.renlero.app.android.atoms.data.common.CommonAtomLabel
import ru.renlero.app.android.atoms.data.controls.button.IconLabelButtonDTO
import ru.renlero.app.android.atoms.data.controls.button.IconSide

class IconLabelButton : AbstractStateButton<IconLabelView?>(), AddonHost {

    var preset: IconLabelButtonDTO.Preset? = null
        set(value) {
            field = value!!
            setSettings(value.settings)
            // Reading iconSide before it is assigned throws UninitializedPropertyAccessException.
            // Any side other than START falls through to endIconPreset.
            mainView?.preset = if (iconSide == IconSide.START) {
                value.startIconPreset
            } else {
                value.endIconPreset
            }
            // The minimum height always comes from the end-icon preset's title height, converted
            // from dp to pixels, whichever side was chosen.
            minimumHeight = AppUtils.dpToPx(value.endIconPreset.label.title.size.height)
        }

    lateinit var iconSide: IconSide

    internal var iconColor: Int = 0
    internal var iconColorDisabled: Int = 0
    internal var iconColorActive: Int = 0

    internal var titleColorDefault: Int = 0
    internal var titleColorActive: Int = 0
    internal var titleColorDisabled: Int = 0

    internal var subTitleColorDefault: Int = 0
    internal var subTitleColorActive: Int = 0
    internal var subTitleColorDisabled: Int = 0

    internal var titleTruncatingMode: CommonAtomLabel.TruncatingMode? = null
        set(value) {
            // Null values are forwarded to the view as well, not skipped.
            field = value
            mainView!!.titleTruncatingMode = value
        }

    internal var subtitleTruncatingMode: CommonAtomLabel.TruncatingMode? = null
        set(value) {
            field = value
            mainView!!.subtitleTruncatingMode = value
        }

    override fun getMainView(): IconLabelView? {
        return null
    }

    // An icon color of 0 means no tint: the whole view's alpha is set instead.
    override fun applyEnabledState() {
        mainView!!.applyTitleColor(titleColorDefault, 1f)
        mainView!!.applySubtitleColor(subTitleColorDefault, 1f)
        if (iconColor == 0) {
            mainView!!.alpha = 1f
        } else {
            mainView!!.applyIconColor(iconColor, 1f)
        }
    }

    override fun applyPressedState() {
        mainView!!.applyTitleColor(titleColorActive, 0.4f)
        mainView!!.applySubtitleColor(subTitleColorActive, 0.4f)
        if (iconColorActive == 0) {
            mainView!!.alpha = 0.4f
        } else {
            mainView!!.applyIconColor(iconColorActive, 0.4f)
        }
    }

    /**
     * Disabled keeps full alpha, so it differs from enabled only through the disabled colors.
     */
    override fun applyDisabledState() {
        mainView!!.applyTitleColor(titleColorDisabled, 1f)
        mainView!!.applySubtitleColor(subTitleColorDisabled, 1f)
        if (iconColorDisabled == 0) {
            mainView!!.alpha = 1f
        } else {
            mainView!!.applyIconColor(iconColorDisabled, 1f)
        }
    }

    fun setTitle(title: String) {
        mainView!!.titleText = title
    }

    fun setSubTitle(subtitle: String?) {
        mainView!!.subtitleText = subtitle
    }

    /**
     * The icon is applied to the view's disclosure icon.
     */
    fun setIcon(icon: Int) {
        mainView!!.setDisclosureIcon(icon)
    }
}
