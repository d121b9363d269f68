/*
 * Binds one of seven cell layouts from a single holder, picking the branch by the integer cellType
 * fixed at construction. Values 0 to 5 each expect a specific DTO class and view class, and any
 * other value is treated as a toggle cell. Every branch casts the DTO and the view, calls bindCell
 * from the base class, applies a preset and then fills the title, subtitle and other content. In
 * branches 0 to 5, a missing preset falls back to the matching DEFAULT preset. Branches 1 to 3
 * also show or hide a disclosure icon, and branches 2 and 4 bind an indicator into an addon view.
 */
package ru.renlero.app.android.atoms.v3.holders.cell.badge

import android.view.View
import androidx.core.content.ContextCompat
import badge.view.BadgeIconTitleSubtitleView
import badgeiconpreset.BadgeIconTitleSubtitlePresets
import cellbinding.bindCardContent
import app.cell.ui.BaseCell
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import disclosurebadgecell.DisclosureBadgeIconTitleSubtitleView
import disclosurebadgepreset.DisclosureBadgeIconTitleSubtitlePresets
import disclosureindicatorbadgecell.DisclosureIndicatorBadgeIconTitleSubtitleView
import disclosureindicatorbadgepreset.DisclosureIndicatorBadgeIconTitleSubtitlePresets
import disclosureindicatorcell.DisclosureIndicatorTitleSubtitleView
import disclosureindicatorpreset.DisclosureIndicatorTitleSubtitlePresets
import indicatorbadgecell.IndicatorBadgeIconTitleSubtitleView
import indicatorbadgepreset.IndicatorBadgeIconTitleSubtitlePresets
import ui.indicator.IndicatorTitleSubtitlePresets
import ru.renlero.android.cell.selection.toggle.ToggleTitleSubtitleCellView
import ru.renlero.app.android.atoms.data.AtomDTO
import ru.renlero.app.android.atoms.data.cell.BadgeIconTitleSubtitleCell
import ru.renlero.app.android.atoms.data.cell.DisclosureBadgeIconTitleSubtitleCell
import ru.renlero.app.android.atoms.data.cell.DisclosureIndicatorBadgeIconTitleSubtitleCell
import ru.renlero.app.android.atoms.data.cell.DisclosureIndicatorTitleSubtitleCell
import ru.renlero.app.android.atoms.data.cell.IndicatorBadgeIconTitleSubtitleCell
import ru.renlero.app.android.atoms.data.cell.IndicatorTitleSubtitleCell
import ru.renlero.app.android.atoms.data.cell.ToggleTitleSubtitleCell
import ru.renlero.app.android.atoms.v3.holders.cell.titleSubtitle.TitleSubtitleBinder
import ru.renlero.app.android.atoms.v3.holders.indicator.IndicatorViewBinder
import ru.renlero.app.android.atoms.v3.holders.selectionControls.ToggleBindKt
import label.TitleSubtitleLabel

/**
 * cellType must agree with both the DTO passed to bind and the view given here. A mismatch fails
 * with a ClassCastException at the casts in bind.
 */
internal class BadgeCellHolder2(
    private val cellType: Int,
    view: View
) : BaseCell(view) {

    override fun bind(dto: AtomDTO) {
        // The branch is chosen by cellType alone, not by inspecting the DTO. For example, cellType
        // 7 or -1 lands in the else branch and expects a ToggleTitleSubtitleCell.
        when (cellType) {
            0 -> {
                val data = dto as BadgeIconTitleSubtitleCell
                // Base-class binding runs before the preset is set, the same order used in every
                // branch.
                bindCell(data)
                with(view as BadgeIconTitleSubtitleView) {
                    // A missing preset in the DTO falls back to this view family's DEFAULT preset.
                    setPreset(data.preset?.getView() ?: BadgeIconTitleSubtitlePresets.DEFAULT)
                    bindCardContent(this, data.title, data.subtitle, data.icon, data.badge)
                }
            }
            1 -> {
                val data = dto as DisclosureBadgeIconTitleSubtitleCell
                bindCell(data)
                with(view as DisclosureBadgeIconTitleSubtitleView) {
                    setPreset(data.preset?.getView() ?: DisclosureBadgeIconTitleSubtitlePresets.DEFAULT)
                    // Content goes into the inner mainView, while the disclosure icon is set on
                    // the outer view.
                    bindCardContent(mainView, data.title, data.subtitle, data.icon, data.badge)

                    // A null disclosure icon hides the icon slot instead of leaving it as it was.
                    when (val disclosureIcon = data.disclosureIcon) {
                        null -> hideDisclosureIcon()
                        else -> {
                            // The icon resource is looked up by the icon's name through
                            // AppUtils.iconRes, using the view's context.
                            setDisclosureIcon(AppUtils.iconRes(context, disclosureIcon.name))
                            // Tinting happens only when AppUtils.kitColorRes yields a non-null value. That
                            // value is used as a color resource id, applied at full strength 1.0.
                            AppUtils.kitColorRes(disclosureIcon.tintColor)?.let {
                                tintAddon(ContextCompat.getColor(context, it.toInt()), 1.0F)
                            }
                        }
                    }
                }
            }
            2 -> {
                val data = dto as DisclosureIndicatorBadgeIconTitleSubtitleCell
                bindCell(data)
                with(view as DisclosureIndicatorBadgeIconTitleSubtitleView) {
                    setPreset(data.preset?.getView() ?: DisclosureIndicatorBadgeIconTitleSubtitlePresets.DEFAULT)
                    // This layout nests two levels deep: card content binds into
                    // mainView.mainView, and the indicator binds into mainView.addonView.
                    bindCardContent(mainView.mainView, data.title, data.subtitle, data.icon, data.badge)
                    IndicatorViewBinder.bind(mainView.addonView, data.indicator)

                    when (val disclosureIcon = data.disclosureIcon) {
                        null -> hideDisclosureIcon()
                        else -> {
                            setDisclosureIcon(AppUtils.iconRes(context, disclosureIcon.name))
                            // Tinting follows the same rule as in branch 1: it is applied only
                            // when kitColorRes yields a value.
                            AppUtils.kitColorRes(disclosureIcon.tintColor)?.let {
                                tintAddon(ContextCompat.getColor(context, it.toInt()), 1.0F)
                            }
                        }
                    }
                }
            }
            3 -> {
                val data = dto as DisclosureIndicatorTitleSubtitleCell
                bindCell(data)
                with(view as DisclosureIndicatorTitleSubtitleView) {
                    setPreset(data.preset?.getView() ?: DisclosureIndicatorTitleSubtitlePresets.DEFAULT)
                    // Title, subtitle and caption are passed to AppUtils.B together with mainView;
                    // this layout has no icon or badge.
                    AppUtils.B(mainView, data.title, data.subtitle, data.caption)

                    when (val disclosureIcon = data.disclosureIcon) {
                        null -> hideDisclosureIcon()
                        else -> {
                            setDisclosureIcon(AppUtils.iconRes(context, disclosureIcon.name))
                            AppUtils.kitColorRes(disclosureIcon.tintColor)?.let {
                                tintAddon(ContextCompat.getColor(context, it.toInt()), 1.0F)
                            }
                        }
                    }
                }
            }
            4 -> {
                val data = dto as IndicatorBadgeIconTitleSubtitleCell
                bindCell(data)
                with(view as IndicatorBadgeIconTitleSubtitleView) {
                    setPreset(data.preset?.getView() ?: IndicatorBadgeIconTitleSubtitlePresets.DEFAULT)
                    bindCardContent(mainView, data.title, data.subtitle, data.icon, data.badge)
                    // Unlike branch 2, the indicator goes straight into this view's own addonView.
                    IndicatorViewBinder.bind(addonView, data.indicator)
                }
            }
            5 -> {
                val data = dto as IndicatorTitleSubtitleCell
                bindCell(data)
                // Branch 5 casts to TitleSubtitleLabel rather than to a view class of its own, yet
                // still uses the indicator presets.
                with(view as TitleSubtitleLabel) {
                    setPreset(data.preset?.getView() ?: IndicatorTitleSubtitlePresets.DEFAULT)
                    AppUtils.B(this, data.title, data.subtitle, data.caption)
                }
            }
            else -> {
                val data = dto as ToggleTitleSubtitleCell
                bindCell(data)
                with(view as ToggleTitleSubtitleCellView) {
                    // Unlike the other branches there is no default preset here. When the DTO has
                    // none, the view keeps whatever preset it already had.
                    data.preset?.getView()?.let {
                        setPreset(it)
                    }
                    TitleSubtitleBinder.bind(mainView, data.title, data.subtitle)
                    // The toggle control is bound into addonView after the title and subtitle have
                    // gone into mainView.
                    ToggleBindKt.bind(addonView, data.toggle)
                }
            }
        }
    }
}
