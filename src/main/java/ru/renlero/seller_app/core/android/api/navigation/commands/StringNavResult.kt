/*
 * A one-shot String result that can pass through a Parcel as one string.
 */
package ru.renlero.seller_app.core.android.api.navigation.commands

import android.os.Parcel
import android.os.Parcelable

class StringNavResult(val takenPayload: String) : BaseNavResult<String>(takenPayload), Parcelable {

    /**
     * checkNotNull throws IllegalStateException if the parcel yields a null string, since the
     * payload must not be null.
     */
    constructor(parcel: Parcel) : this(checkNotNull(parcel.readString()))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(takenPayload)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<StringNavResult> {

            override fun createFromParcel(parcel: Parcel): StringNavResult = kotlin.run {
                StringNavResult(parcel)
            }

            override fun newArray(size: Int): Array<StringNavResult?> = kotlin.run {
                arrayOfNulls(size)
            }
        }
    }
}
