/*
 * Binds one of seven cell DTO kinds onto the holder's view, and the constructor used to build the
 * holder fixes which kind. Each constructor only stores a viewType. render then casts the AtomDTO
 * and the view to the matching pair of types and applies the DTO's preset or that kind's default.
 * It then fills in title and subtitle plus the kind's extras, such as a badge, an indicator, a
 * disclosure icon or a checkbox. A DTO of a different kind than the constructor chose makes a cast
 * throw ClassCastException.
 */
package ru.renlero.app.android.atoms.v3.holders.cell.badge

import androidx.activity.MainThreadExecutor
import ui.label.TitleSubtitleLabel
import app.badge.preset.BadgeTitleSubtitleWrapperPresets
import app.cell.ui.BaseCell
import listeners.CheckedChangeListener
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import app.compose.helpers.ComposeHelpers
import app.compose.helpers.PlayerComposeSupportHelpers
import app.evdalia.di.ComposeLayoutUtils
import label2.LabelView
import disclosurebadgepreset.LabelPresets
import atoms.AtomLabelView
import disclosureindicatorbadgepreset.WrapperPresets
import disclosuretitle.DisclosureTitleSubtitleView
import disclosuretitlebinding.DisclosureTitleSubtitleBinder
import disclosuretitlepreset.DisclosureTitleSubtitleWrapperPresets
import app.badge.label.BadgeTitleSubtitleView
import indicator.badge.presets.IndicatorBadgeTitleSubtitlePresets
import palette.ColorPalette
import ru.renlero.android.cell.label.TitleSubtitleCellView
import ru.renlero.android.cell.selection.checkbox.CheckboxTitleSubtitleCellView
import ru.renlero.app.android.atoms.data.AtomDTO
import ru.renlero.app.android.atoms.data.cell.BadgeTitleSubtitleCell
import ru.renlero.app.android.atoms.data.cell.CheckboxTitleSubtitleCell
import ru.renlero.app.android.atoms.data.cell.DisclosureBadgeTitleSubtitleCell
import ru.renlero.app.android.atoms.data.cell.DisclosureIndicatorBadgeTitleSubtitleCell
import ru.renlero.app.android.atoms.data.cell.DisclosureTitleSubtitleCell
import ru.renlero.app.android.atoms.data.cell.IndicatorBadgeTitleSubtitleCell
import ru.renlero.app.android.atoms.data.cell.TitleSubtitleCell
import ru.renlero.app.android.atoms.v3.holders.cell.titleSubtitle.TitleSubtitleBinder
import ru.renlero.app.android.atoms.v3.holders.indicator.IndicatorBinder
import ru.renlero.app.android.atoms.v3.holders.selectionControls.CheckboxBinder
import ralmerix.TitleSubtitlePresets

class BadgeCellHolder : BaseCell {

    @Suppress("UNCHECKED_CAST", "MagicNumber")
    override fun render(value: AtomDTO) {
        // viewType values 0 to 5 each have their own branch. Any other value, such as the 6 set by
        // the ComposeHelpers constructor, falls through to the plain TitleSubtitleCell branch.
        when (viewType) {
            0 -> { // BadgeTitleSubtitle
                // The DTO is cast before bindCell runs, so a DTO of the wrong kind throws before
                // anything is bound. Every branch keeps this order.
                val data = value as BadgeTitleSubtitleCell
                bindCell(value)
                val label = view as TitleSubtitleLabel
                // If the DTO has no preset, or toViewPreset returns null, this branch's default
                // preset is used instead.
                label.setPreset(data.preset?.toViewPreset() ?: BadgeTitleSubtitleWrapperPresets.badgeLeadingTitleDefault)
                AppUtils.A(label, data.title, data.subtitle, data.badge)
            }

            1 -> { // DisclosureBadgeTitleSubtitle
                val data = value as DisclosureBadgeTitleSubtitleCell
                bindCell(value)
                val label = view as LabelView
                label.setPreset(data.preset?.toViewPreset() ?: LabelPresets.defaultPreset)
                AppUtils.A(label.mainView, data.title, data.subtitle, data.badge)
                val icon = data.disclosureIcon
                // The disclosure icon is set only when the DTO carries one. Without it, the addon
                // area is hidden instead.
                if (icon != null) {
                    label.setDisclosureIcon(AppUtils.iconRes(label.context, icon.icon))
                    val tint = AppUtils.kitColorRes(icon.tintColor)
                    // The tint is applied only when kitColorRes resolves the colour. On a null
                    // result the icon is still set, but setDisclosureIconTint is not called.
                    if (tint != null) {
                        label.setDisclosureIconTint(ColorPalette.Resolver.from(label.context, tint.toInt()), 1.0f)
                    }
                } else {
                    label.hideAddonView()
                }
            }

            2 -> { // DisclosureIndicatorCell
                val data = value as DisclosureIndicatorBadgeTitleSubtitleCell
                bindCell(value)
                val label = view as AtomLabelView
                label.setPreset(data.preset?.toViewPreset() ?: WrapperPresets.defaultPreset)
                // This view nests two levels. The outer label carries the disclosure icon, and its
                // mainView splits again into a text part and an addon part.
                val mainView = label.mainView
                AppUtils.A(mainView.mainView, data.title, data.subtitle, data.badge)
                // The indicator goes into the inner addon view, not the outer addon area that the
                // disclosure icon occupies.
                IndicatorBinder.bind(mainView.addonView, data.indicator)
                val icon = data.disclosureIcon
                if (icon != null) {
                    label.setDisclosureIcon(AppUtils.iconRes(label.context, icon.icon))
                    val tint = AppUtils.kitColorRes(icon.tintColor)
                    if (tint != null) {
                        label.setDisclosureIconTint(ColorPalette.Resolver.from(label.context, tint.toInt()), 1.0f)
                    }
                } else {
                    label.hideAddonView()
                }
            }

            3 -> { // DisclosureTitleSubtitle
                val data = value as DisclosureTitleSubtitleCell
                bindCell(value)
                val cellView = view as DisclosureTitleSubtitleView
                cellView.setPreset(data.preset?.toViewPreset() ?: DisclosureTitleSubtitleWrapperPresets.disclosureDefaultTitlePreset)
                // Title, subtitle and disclosure icon all go to one binder call, whereas branches
                // 1 and 2 set the disclosure icon inline.
                DisclosureTitleSubtitleBinder.bindTitleSubtitleCell(cellView, data.title, data.subtitle, data.disclosureIcon)
            }

            4 -> { // IndicatorBadgeTitleSubtitle
                val data = value as IndicatorBadgeTitleSubtitleCell
                bindCell(value)
                val cellView = view as BadgeTitleSubtitleView
                cellView.setPreset(data.preset?.toViewPreset() ?: IndicatorBadgeTitleSubtitlePresets.presetFirst)
                AppUtils.A(cellView.mainView, data.title, data.subtitle, data.badge)
                // This branch splits the view like the inner level of branch 2 but has no
                // disclosure layer: text goes to mainView and the indicator to addonView.
                IndicatorBinder.bind(cellView.addonView, data.indicator)
            }

            5 -> { // CheckboxTitleSubtitleCell
                val data = value as CheckboxTitleSubtitleCell
                bindCell(value)
                val cell = view as CheckboxTitleSubtitleCellView

                // This branch has no default preset. If the DTO gives none, setPreset is skipped
                // and the view keeps the preset it already has.
                data.preset?.toViewPreset()?.let { cell.setPreset(it) }

                TitleSubtitleBinder.bind(cell.mainView, data.title, data.subtitle)
                CheckboxBinder.bind(cell.addonView, data.checkBox)

                // The change listener is attached only when the DTO has a checkbox.
                // CheckboxBinder.bind above runs either way.
                data.checkBox?.let {
                    val addonView = cell.addonView
                    addonView.setOnCheckedChangeListener(CheckedChangeListener(addonView, false))
                }
            }

            else -> {
                val data = value as TitleSubtitleCell
                bindCell(value)
                val label = view as TitleSubtitleCellView
                label.setPreset(data.preset?.toViewPreset() ?: TitleSubtitlePresets.titleSubtitlePreset01)
                TitleSubtitleBinder.bind(label, data.title, data.subtitle)
            }
        }
    }

    // Selects which kind of cell this holder binds; set by the chosen constructor.
    val viewType: Int

    /**
     * The constructors map to branches as follows: MainThreadExecutor 5, ComposeLayoutUtils 3,
     * ComposeHelpers 6 (the else branch), PlayerComposeSupportHelpers 4, no argument 0, Int 1, Any
     * 2. None of them reads its argument.
     */
    constructor(act: MainThreadExecutor) : super() {
        this.viewType = 5
    }
    constructor(layoutUtils: ComposeLayoutUtils) : super() {
        this.viewType = 3
    }
    constructor(helpers: ComposeHelpers) : super() {
        this.viewType = 6
    }

    constructor(helpers: PlayerComposeSupportHelpers) : super() {
        this.viewType = 4
    }

    constructor() : super() {
        this.viewType = 0
    }

    constructor(type: Int) : super() {
        this.viewType = 1
    }

    /**
     * Kotlin overload resolution picks the most specific parameter type, so this Any overload is
     * used only for arguments that match none of the other constructors.
     */
    constructor(h: Any) : super() {
        this.viewType = 2
    }
}
