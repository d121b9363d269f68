/*
 * A one-shot Long result that can pass through a Parcel as one long.
 */
package ru.renlero.seller_app.core.android.api.navigation.commands

import android.os.Parcel
import android.os.Parcelable

class LongNavResult(val value: Long) : BaseNavResult<Long>(value), Parcelable {

    /**
     * Reads exactly what writeToParcel writes, so the two must stay in step.
     */
    constructor(parcel: Parcel) : this(parcel.readLong())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LongNavResult> {

            override fun createFromParcel(parcel: Parcel): LongNavResult = kotlin.run {
                LongNavResult(parcel)
            }

            override fun newArray(size: Int): Array<LongNavResult?> = kotlin.run {
                arrayOfNulls(size)
            }
        }
    }
}
