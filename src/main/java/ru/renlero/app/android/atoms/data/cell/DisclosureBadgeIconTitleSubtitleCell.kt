/*
 * Holds the data for one cell: a required title label plus an optional preset, shared cell
 * settings, subtitle, disclosure icon, badge and icon. It carries that data through value
 * comparison and Android Parcels. The class passes its component type and common settings up to
 * Cells, and the nested enum ties each preset constant to a PresetConfig from
 * DisclosureBadgePresets. writeToParcel and CREATOR.createFromParcel must handle the fields in the
 * same order, with a 0/1 int flag before every nullable field. Any field that is added or
 * reordered must therefore change both methods together.
 */
package ru.renlero.app.android.atoms.data.cell

import android.os.Parcel
import android.os.Parcelable
import app.ui.presets.DisclosureBadgePresets
import presets.PresetConfig
import com.squareup.moshi.JsonClass
import ru.renlero.app.android.atoms.data.DsAtomsType
import ru.renlero.app.android.atoms.data.common.CommonAtomIcon
import ru.renlero.app.android.atoms.data.common.CommonAtomLabel
import ru.renlero.app.android.atoms.data.dsBadge.Badge
import ru.renlero.app.android.atoms.data.icon.Icon

/**
 * With generateAdapter set, Moshi looks for an adapter named after this class plus JsonAdapter in
 * the same package, which is DisclosureBadgeIconTitleSubtitleCellJsonAdapter.
 */
@JsonClass(generateAdapter = true)
class DisclosureBadgeIconTitleSubtitleCell(
    val preset: DisclosureBadgeIconTitleSubtitleCellPreset?,
    override val common: CommonCellSettings?,
    val title: CommonAtomLabel,
    val subtitle: CommonAtomLabel?,
    val disclosureIcon: CommonAtomIcon?,
    val badge: Badge?,
    val icon: Icon?,
) : Cells(
    componentName = DsAtomsType.DISCLOSURE_BADGE_ICON_TITLE_SUBTITLE_CELL,
    common = common
) {
    /**
     * Each constant only wraps a PresetConfig. Parcels store the constant's name, and Moshi's
     * default enum handling also matches by name, so renaming a constant makes data holding the
     * old name fail to read.
     */
    enum class DisclosureBadgeIconTitleSubtitleCellPreset(val preset: PresetConfig) {
        CENTER_END_500_NO_SHAPE_500_TOP_START_500_DEFAULT_500(
            DisclosureBadgePresets.defaultPreset
        ),
        CENTER_END_500_NO_SHAPE_500_TOP_START_500_CONTROL_500(
            DisclosureBadgePresets.quinaryPreset
        ),
        CENTER_END_400_NO_SHAPE_400_TOP_START_400_DEFAULT_400(
            DisclosureBadgePresets.alternatePreset
        ),
        CENTER_END_400_NO_SHAPE_400_TOP_START_400_CONTROL_400(
            DisclosureBadgePresets.senaryPreset
        ),
        CENTER_END_500_SHAPE_400_TOP_START_500_DEFAULT_500(
            DisclosureBadgePresets.secondaryPreset
        ),
        CENTER_END_500_SHAPE_400_TOP_START_500_CONTROL_500(
            DisclosureBadgePresets.septenaryPreset
        ),
        CENTER_END_500_SHAPE_500_TOP_START_500_DEFAULT_500(
            DisclosureBadgePresets.tertiaryPreset
        ),
        CENTER_END_500_SHAPE_500_TOP_START_500_CONTROL_500(
            DisclosureBadgePresets.octonaryPreset
        ),
        CENTER_END_500_SHAPE_600_CENTER_START_500_DEFAULT_500(
            DisclosureBadgePresets.quaternaryPreset
        ),
        CENTER_END_500_SHAPE_600_CENTER_START_500_CONTROL_500(
            DisclosureBadgePresets.nonaryPreset
        ),
    }

    /**
     * Compares all seven properties, the same set that hashCode mixes, so cells that are equal
     * here also get equal hash codes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DisclosureBadgeIconTitleSubtitleCell) return false

        if (preset != other.preset) return false
        if (common != other.common) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (disclosureIcon != other.disclosureIcon) return false
        if (badge != other.badge) return false
        if (icon != other.icon) return false

        return true
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a nullable receiver returns 0 for null, so preset needs no safe
        // call. For example, with only title set to hash h, the result is h times 31 to the fourth
        // power, 923521 times h, wrapping on Int overflow.
        var result = preset.hashCode()
        result = 31 * result + (common?.hashCode() ?: 0)
        result = 31 * result + title.hashCode()
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (disclosureIcon?.hashCode() ?: 0)
        result = 31 * result + (badge?.hashCode() ?: 0)
        result = 31 * result + (icon?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DisclosureBadgeIconTitleSubtitleCell(preset=$preset, common=$common, title=$title, " +
                "subtitle=$subtitle, disclosureIcon=$disclosureIcon, badge=$badge, icon=$icon)"
    }

    /**
     * Returns 0 because no field writes a file descriptor into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each nullable field is preceded by a flag, 0 for null and 1 for present, and its data
        // follows only when the flag is 1. The preset is stored as its enum name.
        if (preset == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(preset.name)
        }

        if (common == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            common.writeToParcel(dest, flags)
        }

        // Title is non-null, so it gets no flag, and createFromParcel reads it without checking
        // one.
        title.writeToParcel(dest, flags)

        if (subtitle == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            subtitle.writeToParcel(dest, flags)
        }

        if (disclosureIcon == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            disclosureIcon.writeToParcel(dest, flags)
        }

        if (badge == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            badge.writeToParcel(dest, flags)
        }

        if (icon == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            icon.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DisclosureBadgeIconTitleSubtitleCell> {
            override fun createFromParcel(source: Parcel): DisclosureBadgeIconTitleSubtitleCell {
                // Reads happen in exactly the write order. Reading one field out of place would
                // shift every later read onto the wrong bytes.
                val preset = if (source.readInt() == 0) {
                    null
                } else {
                    val enumName = source.readString()
                    // valueOf throws IllegalArgumentException for a name that no constant has, and
                    // the non-null assertion throws if the string read back is null.
                    DisclosureBadgeIconTitleSubtitleCellPreset.valueOf(enumName!!)
                }

                val common = if (source.readInt() == 0) {
                    null
                } else {
                    CommonCellSettings.CREATOR.createFromParcel(source)
                }

                val title = CommonAtomLabel.CREATOR.createFromParcel(source)

                val subtitle = if (source.readInt() == 0) {
                    null
                } else {
                    CommonAtomLabel.CREATOR.createFromParcel(source)
                }

                val disclosureIcon = if (source.readInt() == 0) {
                    null
                } else {
                    CommonAtomIcon.CREATOR.createFromParcel(source)
                }

                val badge = if (source.readInt() == 0) {
                    null
                } else {
                    Badge.CREATOR.createFromParcel(source)
                }

                val icon = if (source.readInt() == 0) {
                    null
                } else {
                    Icon.CREATOR.createFromParcel(source)
                }

                return DisclosureBadgeIconTitleSubtitleCell(
                    preset,
                    common,
                    title,
                    subtitle,
                    disclosureIcon,
                    badge,
                    icon
                )
            }

            // Parcelable arrays are created empty and filled later, so every slot starts as null.
            override fun newArray(size: Int): Array<DisclosureBadgeIconTitleSubtitleCell?> =
                arrayOfNulls(size)
        }
    }
}
