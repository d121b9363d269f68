/*
 * A one-shot Int result that can pass through a Parcel as one int.
 */
package ru.renlero.seller_app.core.android.api.navigation.commands

import android.os.Parcel
import android.os.Parcelable

class IntNavResult(val value: Int) : BaseNavResult<Int>(value), Parcelable {

    /**
     * Reads exactly what writeToParcel writes, so the two must stay in step.
     */
    constructor(parcel: Parcel) : this(parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<IntNavResult> {

            override fun createFromParcel(parcel: Parcel): IntNavResult = kotlin.run {
                IntNavResult(parcel)
            }

            override fun newArray(size: Int): Array<IntNavResult?> = kotlin.run {
                arrayOfNulls(size)
            }
        }
    }
}
