/*
 * Holds an error code and message for one barcode and carries them through an Android Parcel,
 * writing both strings in a fixed order that the Parcel constructor reads back the same way.
 */
package ru.renlero.seller_app.products.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class BarcodeErrorVO(
    val code: String,
    val message: String
) : Parcelable {

    /**
     * requireNotNull throws if either string comes back null, so the read order must match
     * writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        requireNotNull(parcel.readString()),
        requireNotNull(parcel.readString())
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(code)
        writeString(message)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BarcodeErrorVO> {
        override fun createFromParcel(parcel: Parcel): BarcodeErrorVO = BarcodeErrorVO(parcel)

        override fun newArray(size: Int): Array<BarcodeErrorVO?> = arrayOfNulls(size)
    }
}
