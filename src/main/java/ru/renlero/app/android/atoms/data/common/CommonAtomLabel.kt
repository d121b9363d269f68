package ru.renlero.app.android.atoms.data.common

import android.os.Parcel
import android.os.Parcelable
import ru.renlero.app.android.atoms.data.TestInfo

/**
 * A text line of an atom (a cell's title or subtitle, a button's label): the text, how many lines
 * it may take and where it is cut when longer, whether it may hold inline tags, and an optional
 * icon (a drawable name with its tint and side) before or after it. Colours are palette names.
 */
data class CommonAtomLabel(
    val text: String,
    val numberOfLines: Int? = null,
    val truncatingMode: TruncatingMode? = null,
    val tagSupported: Boolean = false,
    val iconName: String? = null,
    val iconColor: String? = null,
    val iconTint: String? = null,
    val iconPosition: IconPosition? = null,
    val testInfo: TestInfo? = null,
) : Parcelable {

    /** Where a text that does not fit its lines is cut. */
    enum class TruncatingMode {
        START,
        MIDDLE,
        END,
    }

    /** Side of the text the icon stands on. */
    enum class IconPosition {
        START,
        END,
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeValue(numberOfLines)
        parcel.writeString(truncatingMode?.name)
        parcel.writeInt(if (tagSupported) 1 else 0)
        parcel.writeString(iconName)
        parcel.writeString(iconColor)
        parcel.writeString(iconTint)
        parcel.writeString(iconPosition?.name)
        parcel.writeParcelable(testInfo, flags)
    }

    companion object CREATOR : Parcelable.Creator<CommonAtomLabel> {
        override fun createFromParcel(parcel: Parcel): CommonAtomLabel = CommonAtomLabel(
            text = parcel.readString().orEmpty(),
            numberOfLines = parcel.readValue(Int::class.java.classLoader) as Int?,
            truncatingMode = parcel.readString()?.let { TruncatingMode.valueOf(it) },
            tagSupported = parcel.readInt() == 1,
            iconName = parcel.readString(),
            iconColor = parcel.readString(),
            iconTint = parcel.readString(),
            iconPosition = parcel.readString()?.let { IconPosition.valueOf(it) },
            testInfo = parcel.readParcelable(TestInfo::class.java.classLoader),
        )

        override fun newArray(size: Int): Array<CommonAtomLabel?> = arrayOfNulls(size)
    }
}
