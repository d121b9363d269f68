/*
 * Lists the assembly dialog's modes, which the view model switches on to choose its follow-up, and
 * makes them Parcelable by writing the constant's name as a string.
 */
package ru.renlero.seller_app.postings.presentation.assembly

import android.os.Parcel
import android.os.Parcelable

enum class AssemblyType : Parcelable {
    SPLITTABLE,
    SPLITTED,
    DEFAULT,
    SUCCESS_ONLY,
    NOT_ACCEPTED,
    AWAITING_DELIVERY_ONLY,
    ASSEMBLY_ONLY, PRINT_MARK;

    companion object CREATOR : Parcelable.Creator<AssemblyType> {
        override fun createFromParcel(parcel: Parcel): AssemblyType {
            // The string must be a name written by writeToParcel; valueOf throws on any other
            // name.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AssemblyType?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

}
