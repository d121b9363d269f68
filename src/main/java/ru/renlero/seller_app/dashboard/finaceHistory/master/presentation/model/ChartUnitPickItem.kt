/*
 * Holds a selectable entry with a display name and a chosen flag. It passes both to
 * SelectableItemBase with an empty third argument, and it can be written to and rebuilt from a
 * Parcel. The Parcel constructor must read fields in the same order that writeToParcel writes
 * them: the string first, then the int. Equality and hashing use only these two fields.
 */
package ru.renlero.seller_app.dashboard.finaceHistory.master.presentation.model

import android.os.Parcel
import android.os.Parcelable

import ru.renlero.seller_app.core.ui.compose.widget.common.SelectableItemBase

class ChartUnitPickItem(
    val displayName: String,
    val isChosen: Boolean
) : SelectableItemBase(displayName, isChosen, ""), Parcelable {
    /**
     * Reads back in write order. The !! throws if the string slot holds null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(displayName)
        // The Boolean is stored as an int, 1 or 0. The constructor treats any nonzero value as
        // true.
        out.writeInt(if (isChosen) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ChartUnitPickItem> {
        override fun createFromParcel(parcel: Parcel): ChartUnitPickItem {
            return ChartUnitPickItem(parcel)
        }

        override fun newArray(size: Int): Array<ChartUnitPickItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChartUnitPickItem) return false
        if (displayName != other.displayName) return false
        if (isChosen != other.isChosen) return false
        return true
    }

    override fun hashCode(): Int {
        var result = displayName.hashCode()
        // For example, ("kg", true) hashes to 31 * "kg".hashCode() + 1.
        result = 31 * result + if (isChosen) 1 else 0
        return result
    }

    override fun toString(): String {
        return "ChartUnitPickItem(displayName=$displayName, isChosen=$isChosen)"
    }


}
