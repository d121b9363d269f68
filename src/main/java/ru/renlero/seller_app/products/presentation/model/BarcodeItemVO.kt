/*
 * Holds one barcode row with its editable flag, optional error and status, and flattens it into a
 * Parcel. The constructor must read in exactly the order writeToParcel writes: flag, error marker,
 * nested error fields, barcode, then status name.
 */
package ru.renlero.seller_app.products.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class BarcodeItemVO(
    val editable: Boolean,
    val error: BarcodeErrorVO?,
    val barcode: String,
    val status: BarcodeStatusVO,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.run {
            BarcodeErrorVO.createFromParcel(this)
        },
        requireNotNull(parcel.readString()),
        BarcodeStatusVO.valueOf(requireNotNull(parcel.readString()))
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(if (editable) 1 else 0)
        // A 0 or 1 marker comes before the error, so the reader knows whether nested
        // BarcodeErrorVO fields follow.
        if (error == null) {
            writeInt(0)
        } else {
            writeInt(1)
            error.writeToParcel(this, flags)
        }
        writeString(barcode)
        // The status is stored by enum name and restored with valueOf, which throws on an unknown
        // name.
        writeString(status.name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BarcodeItemVO> {
        override fun createFromParcel(parcel: Parcel): BarcodeItemVO = BarcodeItemVO(parcel)

        override fun newArray(size: Int): Array<BarcodeItemVO?> = arrayOfNulls(size)
    }
}
