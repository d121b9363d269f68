/*
 * Binds one of six data-cell DTO kinds, and the constructor fixes viewType to choose among them.
 * render casts the AtomDTO and the view to that kind's types, applies the DTO preset or a default,
 * then fills in title, subtitle and icon. Disclosure kinds set or hide a trailing disclosure icon,
 * indicator kinds bind an indicator into an addon view, and the radio kind binds a radio button. A
 * DTO that does not match the holder's kind makes a cast throw.
 */
package ru.renlero.app.android.atoms.v3.holders.cell.dataCell

import app.cell.ui.BaseCell
import com.google.android.gms.internal.mlkit_common.AppHelpers
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import app.compose.helpers.ComposeHelpers
import app.evdalia.di.ComposeLayoutUtils
import app.evdalia.di.ComposeUtils
import datalabel.DataTitleSubtitleView
import datapreset.DataTitleSubtitlePresets
import disclosureicon.DisclosureIconLabelView
import disclosureiconpreset.DisclosureIconPresets
import disclosureindicatoricon.DisclosureIndicatorIconView
import disclosure.presets.DisclosurePresets
import app.cell.addon.AddonTitleSubtitleCell
import icon.presets.IconTitleSubtitleWrapperPresets
import indicatoricon.LabelAtomView
import indicatoriconpreset.IndicatorIconPresets
import palette.ColorPalette
import ru.renlero.android.cell.selection.radiobutton.RadioTitleSubtitleCellView
import ru.renlero.app.android.atoms.data.AtomDTO
import ru.renlero.app.android.atoms.data.cell.DataTitleSubtitleCell
import ru.renlero.app.android.atoms.data.cell.DisclosureIconTitleSubtitleCell
import ru.renlero.app.android.atoms.data.cell.DisclosureIndicatorIconTitleSubtitleCell
import ru.renlero.app.android.atoms.data.cell.IconTitleSubtitleCell
import ru.renlero.app.android.atoms.data.cell.IndicatorIconTitleSubtitleCell
import ru.renlero.app.android.atoms.data.cell.RadioTitleSubtitleCell
import ru.renlero.app.android.atoms.data.icon.Icon
import ru.renlero.app.android.atoms.v3.holders.cell.titleSubtitle.TitleSubtitleBinder
import ru.renlero.app.android.atoms.v3.holders.indicator.IndicatorBinder
import ru.renlero.app.android.atoms.v3.holders.selectionControls.RadioBinder

class DataCellHolder : BaseCell {

    @Suppress("UNCHECKED_CAST", "MagicNumber", "CyclomaticComplexMethod", "LongMethod")
    override fun render(value: AtomDTO) {
        // Branches 0 to 4 are explicit. Any other viewType, including the 5 from the ComposeUtils
        // constructor, takes the radio branch.
        when (viewType) {
            0 -> { // DataTitleSubtitleCell
                val data = value as DataTitleSubtitleCell
                bindCell(value)
                val label = view as DataTitleSubtitleView
                // If the DTO has no preset, or toViewPreset returns null, the kind's default
                // preset is used.
                label.setPreset(data.preset?.toViewPreset() ?: DataTitleSubtitlePresets.defaultPreset)
                AppHelpers.t(label, data.title, data.subtitle, data.commonIcon)
            }

            1 -> { // DisclosureIconTitleSubtitle
                val data = value as DisclosureIconTitleSubtitleCell
                bindCell(value)
                val label = view as DisclosureIconLabelView
                label.setPreset(data.preset?.toViewPreset() ?: DisclosureIconPresets.defaultPreset)

                // The icon size comes from a second toViewPreset call. It is null when the preset
                // or any link of the chain is null, and that null is still passed to
                // Icon.withSize.
                val size = data.preset?.toViewPreset()?.iconPreset?.iconAddonPreset?.size
                // A DTO without an icon passes null to the binder rather than a sized icon.
                val sizedIcon = data.icon?.let { Icon.withSize(it, size) }
                AppHelpers.u(label.mainView, data.title, data.subtitle, sizedIcon)

                val icon = data.commonIcon
                // In this branch commonIcon drives the trailing disclosure icon, while icon goes
                // into the main view above. If commonIcon is null, the addon area is hidden.
                if (icon != null) {
                    label.setDisclosureIcon(AppUtils.iconRes(label.context, icon.icon))
                    val tint = AppUtils.kitColorRes(icon.tintColor)
                    // The tint is applied only when kitColorRes resolves the colour. Otherwise
                    // only the icon is set.
                    if (tint != null) {
                        label.setDisclosureIconTint(ColorPalette.Resolver.from(label.context, tint.toInt()), 1.0f)
                    }
                } else {
                    label.hideAddonView()
                }
            }

            2 -> { // DisclosureIndicatorCell
                val data = value as DisclosureIndicatorIconTitleSubtitleCell
                bindCell(value)
                val label = view as DisclosureIndicatorIconView
                label.setPreset(data.preset?.toViewPreset() ?: DisclosurePresets.presetDefault)
                val mainView = label.mainView
                // This branch passes data.icon as it is, without Icon.withSize.
                AppHelpers.u(mainView.mainView, data.title, data.subtitle, data.icon)
                // The indicator binds into the inner addon view. The outer label keeps the
                // disclosure icon.
                IndicatorBinder.bind(mainView.addonView, data.indicator)
                val icon = data.commonIcon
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

            3 -> { // IconTitleSubtitle
                val data = value as IconTitleSubtitleCell
                bindCell(value)
                val label = view as AddonTitleSubtitleCell
                label.setPreset(data.preset?.toViewPreset() ?: IconTitleSubtitleWrapperPresets.defaultPreset)
                // Here the size is read from iconAddonPreset directly on the view preset, one
                // level shallower than in branch 1.
                val size = data.preset?.toViewPreset()?.iconAddonPreset?.size
                AppHelpers.u(label, data.title, data.subtitle, data.icon?.let { Icon.withSize(it, size) })
            }

            4 -> { // IndicatorIconTitleSubtitle
                val data = value as IndicatorIconTitleSubtitleCell
                bindCell(value)
                val label = view as LabelAtomView
                label.setPreset(data.preset?.toViewPreset() ?: IndicatorIconPresets.defaultPreset)
                AppHelpers.u(label.mainView, data.title, data.subtitle, data.icon)
                // In this branch IndicatorBinder.bind receives commonIcon.
                IndicatorBinder.bind(label.addonView, data.commonIcon)
            }

            else -> { // RadioCell
                val data = value as RadioTitleSubtitleCell
                bindCell(value)
                val cell = view as RadioTitleSubtitleCellView

                // This branch has no default preset. Without one from the DTO, setPreset is
                // skipped and the view keeps its current preset.
                data.preset?.toViewPreset()?.let { cell.setPreset(it) }

                TitleSubtitleBinder.bind(cell.mainView, data.title, data.subtitle)
                RadioBinder.bind(cell.addonView, data.radioButton)
            }
        }
    }

    // Selects which kind of cell this holder binds; set by the chosen constructor.
    val viewType: Int

    /**
     * The constructors map to branches as follows: Int 1, no argument 0, ComposeUtils 5 (radio,
     * via else), Any 2, ComposeHelpers 3, ComposeLayoutUtils 4. None of them reads its argument.
     */
    constructor(type: Int) : super() {
        this.viewType = 1
    }

    constructor() : super() {
        this.viewType = 0
    }
    constructor(l: ComposeUtils) : super() {
        this.viewType = 5
    }

    /**
     * By Kotlin overload resolution, this Any overload applies only to arguments that fit none of
     * the more specific constructors.
     */
    constructor(h: Any) : super() {
        this.viewType = 2
    }

    constructor(helpers: ComposeHelpers) : super() {
        this.viewType = 3
    }

    constructor(h: ComposeLayoutUtils) : super() {
        this.viewType = 4
    }
}
