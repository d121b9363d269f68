/*
 * A one-shot result that wraps any Parcelable payload, which it writes into and reads back from a
 * Parcel as a nested parcelable.
 */
package ru.renlero.seller_app.core.android.api.navigation.commands

import android.os.Parcel
import android.os.Parcelable

class ParcelableNavResult<T : Parcelable>(val takenPayload: T) : BaseNavResult<T>(takenPayload), Parcelable {

    /**
     * The payload's class is loaded through this class's class loader, and the cast to T is
     * unchecked because the type argument is erased at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(parcel.readParcelable<T>(ParcelableNavResult::class.java.classLoader) as T)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(takenPayload, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        /**
         * The creator cannot know T, so each result it builds is typed as
         * ParcelableNavResult<Parcelable>.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<ParcelableNavResult<*>> {

            override fun createFromParcel(parcel: Parcel): ParcelableNavResult<*> = kotlin.run {
                ParcelableNavResult<Parcelable>(parcel)
            }

            override fun newArray(size: Int): Array<ParcelableNavResult<*>?> = kotlin.run {
                arrayOfNulls(size)
            }
        }
    }
}
