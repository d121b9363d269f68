/*
 * Wraps a list of YouTube URLs as a Parcelable, written as a single string list so it can pass
 * between Android components.
 */
package ru.renlero.seller.products.editCreate.media.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class YouTubeLinkForMedia(val urls: List<String>) : Parcelable {

    /**
     * Reads back the list written by writeStringList. The non-null assertion throws if the parcel
     * holds a null list at that position.
     */
    constructor(parcel: Parcel) : this(parcel.createStringArrayList()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(urls)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<YouTubeLinkForMedia> {
        override fun createFromParcel(parcel: Parcel): YouTubeLinkForMedia {
            return YouTubeLinkForMedia(parcel)
        }

        override fun newArray(size: Int): Array<YouTubeLinkForMedia?> {
            return arrayOfNulls(size)
        }
    }

}
