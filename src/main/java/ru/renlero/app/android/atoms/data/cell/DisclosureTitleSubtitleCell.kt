/*
 * Models a cell with an optional preset, optional common settings, a required title, an optional
 * subtitle and an optional disclosure icon. Instances are built from JSON through a generated
 * Moshi adapter and passed between components as a Parcelable. Equality, hashing and the string
 * form all cover the same five fields. writeToParcel and CellCreator.createFromParcel share one
 * layout, so adding, removing or reordering a field means changing both together.
 */
package ru.renlero.app.android.atoms.data.cell

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import ui.wrapper.presets.DisclosureTitleSubtitleWrapperPreset
import ui.wrapper.presets.WrapperPresets
import ru.renlero.app.android.atoms.data.DsAtomsType
import ru.renlero.app.android.atoms.data.common.CommonAtomIcon
import ru.renlero.app.android.atoms.data.common.CommonAtomLabel

/**
 * Gives the nested enum a short top-level name, which the JSON adapter uses.
 */
typealias DisclosureTitleSubtitleCellPreset = DisclosureTitleSubtitleCell.DisclosureTitleSubtitleCellPreset

@JsonClass(generateAdapter = true)
class DisclosureTitleSubtitleCell(
    val preset: DisclosureTitleSubtitleCellPreset?,
    override val common: CommonCellSettings?,
    val title: CommonAtomLabel,
    val subtitle: CommonAtomLabel?,
    val disclosureIcon: CommonAtomIcon?
) : Cells(DsAtomsType.DISCLOSURE_TITLE_SUBTITLE_CELL, common), Parcelable {

    /**
     * Each constant names a wrapper preset. The constant name is what gets parcelled and what
     * valueOf reads back, so renaming a constant breaks the reading of parcels written under the
     * old name.
     */
    enum class DisclosureTitleSubtitleCellPreset(val preset: DisclosureTitleSubtitleWrapperPreset) {
        DEFAULT_500(WrapperPresets.disclosureDefaultTitlePreset),
        CONTROL_500(WrapperPresets.disclosureDefaultTitleAltPreset),
        DEFAULT_400(WrapperPresets.disclosureSecondaryTitlePreset),
        CONTROL_400(WrapperPresets.disclosureSecondaryTitleAltPreset),
        LEADING_CONTROL_700_CONTROL_500(WrapperPresets.disclosureDefaultTitleTertiaryPreset),
        H2(WrapperPresets.disclosureMediaTitlePreset),
    }

    /**
     * Starts from the preset and folds in each later field as 31 * result + its hash, counting a
     * null field as 0. It uses the same fields that equals compares.
     */
    override fun hashCode(): Int {
        var result = preset?.hashCode() ?: 0
        result = 31 * result + (common?.hashCode() ?: 0)
        result = 31 * result + title.hashCode()
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (disclosureIcon?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DisclosureTitleSubtitleCell) return false

        if (preset != other.preset) return false
        if (common != other.common) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (disclosureIcon != other.disclosureIcon) return false

        return true
    }

    override fun toString(): String {
        return "DisclosureTitleSubtitleCell(preset=$preset, common=$common, title=$title, subtitle=$subtitle, disclosureIcon=$disclosureIcon)"
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DisclosureTitleSubtitleCell> = CellCreator()
    }

    /**
     * Each nullable field is written as an int flag: 1 followed by its payload, or just 0. The
     * title is never null and has no flag. A cell with only a title therefore writes 0, 0, the
     * title, 0, 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        preset?.let {
            writeInt(1)
            // The enum is stored by name, not by ordinal.
            writeString(it.name)
        } ?: writeInt(0)

        common?.let {
            writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: writeInt(0)

        title.writeToParcel(parcel, flags)

        subtitle?.let {
            writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: writeInt(0)

        disclosureIcon?.let {
            writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: writeInt(0)
    }

    override fun describeContents(): Int = 0

    class CellCreator : Parcelable.Creator<DisclosureTitleSubtitleCell> {
        /**
         * Reads the fields in exactly the order writeToParcel wrote them, checking each flag
         * before reading a payload.
         */
        override fun createFromParcel(parcel: Parcel): DisclosureTitleSubtitleCell = with(parcel) {
            return DisclosureTitleSubtitleCell(
                preset = if (readInt() == 0) {
                    null
                } else {
                    // A flag of 1 means a name string follows. valueOf throws
                    // IllegalArgumentException if that name matches no constant.
                    DisclosureTitleSubtitleCellPreset.valueOf(readString()!!)
                },
                common = if (readInt() == 0) {
                    null
                } else {
                    CommonCellSettings.CREATOR.createFromParcel(this)
                },
                title = CommonAtomLabel.CREATOR.createFromParcel(this),
                subtitle = if (readInt() == 0) {
                    null
                } else {
                    CommonAtomLabel.CREATOR.createFromParcel(this)
                },
                disclosureIcon = if (readInt() == 0) {
                    null
                } else {
                    CommonAtomIcon.CREATOR.createFromParcel(this)
                },
            )
        }

        override fun newArray(size: Int): Array<DisclosureTitleSubtitleCell?> {
            return arrayOfNulls(size)
        }
    }

}
