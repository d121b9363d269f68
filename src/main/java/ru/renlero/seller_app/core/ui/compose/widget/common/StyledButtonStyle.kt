/*
 * Lists the three StyledButton looks and makes them Parcelable by hand: each value writes its name
 * string to the parcel, and CREATOR reads it back through valueOf.
 */
package ru.renlero.seller_app.core.ui.compose.widget.common

import android.os.Parcel
import android.os.Parcelable

enum class StyledButtonStyle : Parcelable {

    NORMAL,
    OUTLINE,
    TEXT,
    ;

    companion object CREATOR : Parcelable.Creator<StyledButtonStyle> {
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<StyledButtonStyle>(size)
    }

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }
}
