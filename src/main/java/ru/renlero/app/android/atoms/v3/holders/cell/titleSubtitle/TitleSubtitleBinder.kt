/*
 * Binds CommonAtomLabel data onto a TitleSubtitleCellView, with bindTitleSubtitle running
 * bindTitle and then bindSubtitle. Each binder sets tag support, text, an optional line count,
 * truncating mode, an optional coloured label icon and an optional icon on its own view: the title
 * icon goes on mainView and the subtitle icon on addonView. Icon positions pass through
 * toAddonSide, and a missing position falls back to END.
 */
package ru.renlero.app.android.atoms.v3.holders.cell.titleSubtitle

import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import colors.ColorPalette
import ru.renlero.android.cell.label.TitleSubtitleCellView
import ru.renlero.android.wrappers.telbetec.data.AddonSide
import ru.renlero.app.android.atoms.data.common.CommonAtomLabel

public fun TitleSubtitleCellView.bindTitleSubtitle(title: CommonAtomLabel, subtitle: CommonAtomLabel?) {
    bindTitle(title)
    bindSubtitle(subtitle)
}

public fun TitleSubtitleCellView.bindSubtitle(subtitle: CommonAtomLabel?) {
    isSubtitleTagSupported = subtitle?.tagSupported ?: false
    setSubtitleText(subtitle?.text)
    // When the line count is null, the setter is skipped, so the view keeps the line count it
    // already had.
    subtitle?.numberOfLines?.let { setSubtitleNumberOfLines(it) }
    subtitleTruncatingMode = subtitle?.truncatingMode

    // Icons are only changed for a non-null subtitle; a null subtitle turns tag support off and
    // sets the text, truncating mode and content description to null.
    if (subtitle != null) {
        val labelIconColor = AppUtils.kitColorRes(subtitle.iconColor)
        if (labelIconColor != null) {
            setSubtitleIcon(ColorPalette.ColorResolver.resolve(context, labelIconColor), 1.0f)
        }

        val iconRes = subtitle.iconName?.let { AppUtils.iconRes(context, it) }
        val iconPosition: CommonAtomLabel.IconPosition = subtitle.iconPosition ?: CommonAtomLabel.IconPosition.END
        val iconTint: Int? = AppUtils.kitColorRes(subtitle.iconTint)

        if (iconRes != null) {
            addonView.setIcon(iconRes, iconTint, toAddonSide(iconPosition))
        }
    }
    // This sits outside the null check, so a null subtitle or missing testInfo sets the
    // description to null.
    addonView.contentDescription = subtitle?.testInfo?.contentDescription
}

public fun TitleSubtitleCellView.bindTitle(title: CommonAtomLabel) {
    isTitleTagSupported = title.tagSupported
    setTitleText(title.text)
    title.numberOfLines?.let { setTitleNumberOfLines(it) }
    titleTruncatingMode = title.truncatingMode

    val labelIconColor = AppUtils.kitColorRes(title.iconColor)
    if (labelIconColor != null) {
        setTitleIcon(ColorPalette.ColorResolver.resolve(context, labelIconColor), 1.0f)
    }

    val iconRes = title.iconName?.let { AppUtils.iconRes(context, it) }
    val iconPosition: CommonAtomLabel.IconPosition = title.iconPosition ?: CommonAtomLabel.IconPosition.END
    val iconTint: Int? = AppUtils.kitColorRes(title.iconTint)

    if (iconRes != null) {
        mainView.setIcon(iconRes, iconTint, toAddonSide(iconPosition))
    }
    mainView.contentDescription = title.testInfo?.contentDescription
}

public fun toAddonSide(position: CommonAtomLabel.IconPosition): AddonSide {
    return when (position) {
        CommonAtomLabel.IconPosition.START -> AddonSide.START
        CommonAtomLabel.IconPosition.END -> AddonSide.END
    }
}
