/*
 * Sends a list of file errors through a Parcel by writing the list size and then each ErrorVO in
 * order. The Parcel constructor reads the size back and then that many ErrorVO entries, so the two
 * must stay in step.
 */
package ru.renlero.seller_app.products.presentation.detail.edit_media.errors_list_dialog_fragment

import android.os.Parcel
import android.os.Parcelable

data class ErrorListArgsWrapper(
    val errorsList: List<ErrorVO>,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        mutableListOf<ErrorVO>().apply {
            // A count of 2 means two fileName/message pairs follow; a count of 0 gives an empty
            // list.
            repeat(parcel.readInt()) {
                add(ErrorVO.createFromParcel(parcel))
            }
        },
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(errorsList.size)
        errorsList.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ErrorListArgsWrapper> {
        override fun createFromParcel(parcel: Parcel): ErrorListArgsWrapper {
            return ErrorListArgsWrapper(parcel)
        }

        override fun newArray(size: Int): Array<ErrorListArgsWrapper?> {
            return arrayOfNulls(size)
        }
    }
}
