/*
 * A one-shot Boolean result that can pass through a Parcel, written there as a single int.
 */
package ru.renlero.seller_app.core.android.api.navigation.commands

import android.os.Parcel
import android.os.Parcelable

class BooleanNavResult(val value: Boolean) : BaseNavResult<Boolean>(value), Parcelable {

    /**
     * Any nonzero int reads as true, which matches the 1 or 0 that writeToParcel writes.
     */
    constructor(parcel: Parcel) : this(parcel.readInt() != 0)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (value) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BooleanNavResult> {

            override fun createFromParcel(parcel: Parcel): BooleanNavResult = kotlin.run {
                BooleanNavResult(parcel)
            }

            override fun newArray(size: Int): Array<BooleanNavResult?> = kotlin.run {
                arrayOfNulls(size)
            }
        }
    }
}
