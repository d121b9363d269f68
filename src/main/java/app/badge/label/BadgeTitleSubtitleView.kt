/*
 * Wraps a title-subtitle label as the main view and an indicator addon as the addon view inside
 * one AddonLayout, and forwards every text, icon and size setting to one of the two. Assigning
 * preset pushes its parts into both children, applies the addon settings through
 * setTelbeTecSettings, and then sets minHeight from the label's component size. Both children are
 * lateinit, so they must be assigned before preset or any forwarding property is set.
 */
package app.badge.label

import app.selection.AddonHost
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import indicator.badge.presets.IndicatorBadgeTitleSubtitleWrapperPreset
import ru.renlero.android.cell.label.TitleSubtitleCellView
import ru.renlero.android.wrappers.telbetec.data.AddonSide
import ru.renlero.app.android.atoms.data.common.CommonAtomLabel
import ru.renlero.app.android.atoms.data.dsBadge.Badge
import ru.renlero.app.android.atoms.data.indicator.Indicator
import ui.addon.AddonLayout
import ui.addon.AddonView
import ui.label.TitleSubtitleLabel

class BadgeTitleSubtitleView : AddonLayout<TitleSubtitleLabel, AddonView>(),
  AddonHost {

  override lateinit var mainView: TitleSubtitleLabel

  override lateinit var addonView: AddonView

	/**
	 * Assigning null throws NullPointerException at the !! before either child is touched.
	 */
	var preset: IndicatorBadgeTitleSubtitleWrapperPreset? = null
		set(value) {
			field = value!!
			AppUtils.a2(addonView, value.indicatorAddonWrapperPreset)
			mainView.preset = value.badgeTitleSubtitleWrapperPreset
			setTelbeTecSettings(value.indicatorAddonWrapperPreset.addonsPreset)
			setupMinHeight(value)
		}

  private fun setupMinHeight(indicatorPreset: IndicatorBadgeTitleSubtitleWrapperPreset) {
    // Converts the main view preset's componentSize from dp to pixels with AppUtils.dpToPx,
    // reaching it through the badge, title-subtitle and addon preset layers.
    minHeight = AppUtils.dpToPx(indicatorPreset.badgeTitleSubtitleWrapperPreset.titleSubtitleWrapperPreset
      .addonPreset.mainViewPreset.componentSize)
  }



  /**
   * Initializers write only the backing field and do not run the setter, so mainView keeps its own
   * values until a property here is assigned; from then on each setter mirrors the value to
   * mainView.
   */
  override var titleText: CharSequence = ""
    set(value) {
      field = value
      mainView.titleText = field
    }
  override var titleNumberOfLines: Int = 0
    set(value) {
      field = value
      mainView.titleNumberOfLines = field
    }
  override var titleTagSupported: Boolean = false
    set(value) {
      field = value
      mainView.titleTagSupported = field
    }
  override var titleTruncatingMode: CommonAtomLabel.TruncatingMode? = null
    set(value) {
      field = value
      mainView.titleTruncatingMode = field
    }

  override var subtitleText: CharSequence?  = null
    set(value) {
      field = value
      mainView.subtitleText = field
    }
  override var subtitleNumberOfLines: Int = 0
    set(value) {
      field = value
      mainView.subtitleNumberOfLines = field
    }
  override var subtitleTruncatingMode: CommonAtomLabel.TruncatingMode? = null
    set(value) {
      field = value
      mainView.subtitleTruncatingMode = field
    }
  override var subtitleTagSupported: Boolean = false
    set(value) {
      field = value
      mainView.subtitleTagSupported = field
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
   * Indicator sizes resize the addon view, while the Badge.BadgeSize overload below resizes the
   * label.
   */
  override fun setSize(size: Indicator.IndicatorSize) {
    addonView.setSize(size)
  }

  override fun setSize(size: Badge.BadgeSize) {
    mainView.setSize(size)
  }

  internal fun getDefLabelsWidthMode(): TitleSubtitleCellView.LabelsWidthMode? {
    return null
  }

  fun getDefaultIconColor(): Int {
    return 0
  }

}
