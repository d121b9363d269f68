/*
 * A one-shot signal that has no data of its own: its payload is always true, so consume returns
 * true once and null after that.
 */
package ru.renlero.seller_app.core.android.api.navigation.commands

import android.os.Parcel
import android.os.Parcelable

class SignalNavResult() : BaseNavResult<Boolean>(true),
    Parcelable {

    /**
     * The int is read and dropped only to step past the 1 that writeToParcel wrote, keeping reads
     * and writes matched.
     */
    constructor(parcel: Parcel) : this() {
        parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<SignalNavResult> {

            override fun createFromParcel(parcel: Parcel): SignalNavResult = kotlin.run {
                SignalNavResult(parcel)
            }

            override fun newArray(size: Int): Array<SignalNavResult?> = kotlin.run {
                arrayOfNulls(size)
            }
        }
    }
}
