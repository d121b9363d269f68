/*
 * Describes a button atom: size preset, style, enabled flag, required title, optional subtitle and
 * shared control settings, typed as DsAtomsType.BUTTON through Buttons. Preset pairs each size
 * with the background wrapper settings and title/subtitle preset to use. Parcelable, equals,
 * hashCode and toString are written by hand over all six fields. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order and null flags, and JSON goes through
 * ButtonDTOJsonAdapter.
 */
package ru.renlero.app.android.atoms.data.controls.button

import android.os.Parcel
import android.os.Parcelable
import backgroundwrapper.BackgroundWrapperSettings
import backgroundwrapper.BackgroundWrapperSettingsPresets
import com.squareup.moshi.JsonClass
import ralmerix.TitleSubtitlePresets
import ralmerix.TitleSubtitleWrapperPreset
import ru.renlero.app.android.atoms.data.DsAtomsType
import ru.renlero.app.android.atoms.data.common.CommonAtomLabel
import ru.renlero.app.android.atoms.data.controls.CommonControlSettings

@JsonClass(generateAdapter = true)
class ButtonDTO(
    val preset: Preset? = Preset.SIZE_400,
    val style: Style? = Style.ACTION_PRIMARY,
    val isEnabled: Boolean? = true,
    val title: CommonAtomLabel,
    val subtitle: CommonAtomLabel? = null,
    override val common: CommonControlSettings?
) : Buttons(common = common, type = DsAtomsType.BUTTON) {
    enum class Preset(
        private val backgroundWrapperSettings: BackgroundWrapperSettings,
        private val mainViewPreset: TitleSubtitleWrapperPreset,
    ) {
        SIZE_400(
            backgroundWrapperSettings = BackgroundWrapperSettingsPresets.size400,
            mainViewPreset = TitleSubtitlePresets.titleSubtitlePreset15,
        ),
        SIZE_500(
            backgroundWrapperSettings = BackgroundWrapperSettingsPresets.size500,
            mainViewPreset = TitleSubtitlePresets.titleSubtitlePreset17,
        ),
        SIZE_600(
            backgroundWrapperSettings = BackgroundWrapperSettingsPresets.size600,
            mainViewPreset = TitleSubtitlePresets.titleSubtitlePreset19,
        ),
        SIZE_700(
            backgroundWrapperSettings = BackgroundWrapperSettingsPresets.size700,
            mainViewPreset = TitleSubtitlePresets.titleSubtitlePreset21,
        ),
        /**
         * Shares the size400 background with SIZE_400 but pairs it with titleSubtitlePreset14
         * instead of 15.
         */
        TAG_SIZE_400(
            backgroundWrapperSettings = BackgroundWrapperSettingsPresets.size400,
            mainViewPreset = TitleSubtitlePresets.titleSubtitlePreset14,
        ),
        ;

        fun getBackgroundWrapperSettings() = backgroundWrapperSettings

        fun getMainViewPreset() = mainViewPreset
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (preset == null) dest.writeInt(0) else {
            dest.writeInt(1)
            // Enums travel by constant name and are rebuilt with valueOf, so the reading side must
            // know the written name or valueOf throws IllegalArgumentException.
            dest.writeString(preset.name)
        }
        if (style == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeString(style.name)
        }
        if (isEnabled == null) dest.writeInt(0) else {
            dest.writeInt(1)
            // The Boolean is stored as an int after its flag, 1 for true and 0 for false. The
            // reader treats any non-zero value as true.
            dest.writeInt(if (isEnabled) 1 else 0)
        }
        // title is non-null, so it is written with no presence flag and read back unconditionally.
        title.writeToParcel(dest, flags)
        if (subtitle == null) dest.writeInt(0) else {
            dest.writeInt(1)
            subtitle.writeToParcel(dest, flags)
        }
        if (common == null) dest.writeInt(0) else {
            dest.writeInt(1)
            common.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Equality and hashing cover the same six fields, so equal buttons always hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ButtonDTO) return false
        if (preset != other.preset) return false
        if (style != other.style) return false
        if (isEnabled != other.isEnabled) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (common != other.common) return false
        return true
    }

    override fun hashCode(): Int {
        var result = preset?.hashCode() ?: 0
        result = 31 * result + (style?.hashCode() ?: 0)
        result = 31 * result + (isEnabled?.hashCode() ?: 0)
        result = 31 * result + title.hashCode()
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (common?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ButtonDTO(preset=$preset, style=$style, isEnabled=$isEnabled, title=$title, subtitle=$subtitle, common=$common)"

    companion object CREATOR : Parcelable.Creator<ButtonDTO> {
        override fun createFromParcel(source: Parcel): ButtonDTO = ButtonDTO(
            if (source.readInt() == 0) null else Preset.valueOf(source.readString()!!),
            if (source.readInt() == 0) null else Style.valueOf(source.readString()!!),
            if (source.readInt() == 0) null else source.readInt() != 0,
            CommonAtomLabel.CREATOR.createFromParcel(source),
            if (source.readInt() == 0) null else CommonAtomLabel.CREATOR.createFromParcel(source),
            if (source.readInt() == 0) null else CommonControlSettings.CREATOR.createFromParcel(source)
        )

        override fun newArray(size: Int): Array<ButtonDTO?> = arrayOfNulls(size = size)
    }
}
