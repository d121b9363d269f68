/*
 * Wraps a list of barcode rows so the whole list travels as one Parcelable. writeToParcel writes
 * the size first and then each item in order. The constructor reads that count and rebuilds the
 * same number of items one by one.
 */
package ru.renlero.seller_app.products.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class EditBarcodesWrapper(val barcodes: List<BarcodeItemVO>) : Parcelable {
    constructor(parcel: Parcel) : this(
        mutableListOf<BarcodeItemVO>().apply {
            // An empty list was written as 0, so no items are read; a count of 2 reads two items.
            repeat(parcel.readInt()) {
                add(BarcodeItemVO.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(barcodes.size)
        barcodes.forEach {
            it.writeToParcel(this, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<EditBarcodesWrapper> {
        override fun createFromParcel(parcel: Parcel): EditBarcodesWrapper {
            return EditBarcodesWrapper(parcel)
        }

        override fun newArray(size: Int): Array<EditBarcodesWrapper?> {
            return arrayOfNulls(size)
        }
    }
}
