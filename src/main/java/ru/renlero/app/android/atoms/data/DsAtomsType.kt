package ru.renlero.app.android.atoms.data

import atomtype.AtomType
import com.squareup.moshi.Json

/**
 * The atom types of the design-system controls and cells, each with the type name the server sends.
 */
enum class DsAtomsType(val value: String) : AtomType {
    @Json(name = "button") BUTTON("button"),
    @Json(name = "iconButton") ICON_BUTTON("iconButton"),
    @Json(name = "iconLabelButton") ICON_LABEL_BUTTON("iconLabelButton"),
    @Json(name = "indicatorLabelButton") INDICATOR_LABEL_BUTTON("indicatorLabelButton"),
    @Json(name = "toggle") TOGGLE("toggle"),
    @Json(name = "disclosureTitleSubtitleCell") DISCLOSURE_TITLE_SUBTITLE_CELL("disclosureTitleSubtitleCell"),
    @Json(name = "disclosureBadgeIconTitleSubtitleCell") DISCLOSURE_BADGE_ICON_TITLE_SUBTITLE_CELL("disclosureBadgeIconTitleSubtitleCell"),
}
