/*
 * Holds one file's name and its error message, and writes both to a Parcel as strings in the order
 * fileName, then message. Reading takes them back in that same order.
 */
package ru.renlero.seller_app.products.presentation.detail.edit_media.errors_list_dialog_fragment

import android.os.Parcel
import android.os.Parcelable

data class ErrorVO(
    val fileName: String,
    val message: String,
) : Parcelable {

    /**
     * Both reads are forced non-null. This holds because writeToParcel always writes the two
     * non-null fields in this order.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fileName)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ErrorVO> {
        override fun createFromParcel(parcel: Parcel): ErrorVO {
            return ErrorVO(parcel)
        }

        override fun newArray(size: Int): Array<ErrorVO?> {
            return arrayOfNulls(size)
        }
    }
}
