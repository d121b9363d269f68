/*
 * Parcelable bundle of a posting id with the string resource and the two color resources used to
 * render that posting's status; ScannerDetailFragment receives it as a navigation argument.
 */
package ru.renlero.seller_app.scanner.presentation

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.StringRes

data class PostingStatus(
    val postingId: String,
    @StringRes val message: Int,
    @ColorRes val backgroundColor: Int,
    @ColorRes val textColor: Int
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<PostingStatus> {
        override fun createFromParcel(parcel: Parcel) = PostingStatus(parcel)

        override fun newArray(size: Int): Array<PostingStatus?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(postingId)
        dest.writeInt(message)
        dest.writeInt(backgroundColor)
        dest.writeInt(textColor)
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, so changing one order
     * without the other misreads the parcel; a null id string throws here.
     */
    private constructor(parcel: Parcel) : this(
        postingId = parcel.readString()!!,
        message = parcel.readInt(),
        backgroundColor = parcel.readInt(),
        textColor = parcel.readInt()
    )
}
