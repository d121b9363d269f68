/*
 * Wraps a list of RadioGroupItem so the whole list travels as one Parcelable. writeToParcel stores
 * the size and then each item in turn. The Parcel constructor reads the size back and calls
 * readParcelable that many times, so both sides must keep that order.
 */
package ru.renlero.seller_app.common.presentation.dialog

import android.os.Parcel
import android.os.Parcelable
import ru.renlero.seller_app.common.presentation.dialog.widgets.RadioGroupItem

class RadioGroupItemsWrapper(
    val items: List<RadioGroupItem>
) : Parcelable {

    /**
     * readParcelable returns a nullable value, so the list is built as RadioGroupItem? and then
     * cast without a check to the non-null list type.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { size ->
            val list = ArrayList<RadioGroupItem?>(size)
            repeat(size) {
                // This class's class loader is passed so readParcelable can locate
                // RadioGroupItem's CREATOR.
                list.add(parcel.readParcelable<RadioGroupItem>(RadioGroupItemsWrapper::class.java.classLoader))
            }
            list as List<RadioGroupItem>
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // An empty list writes only 0, and the reader then runs repeat zero times.
        parcel.writeInt(items.size)
        items.forEach {
            parcel.writeParcelable(it, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RadioGroupItemsWrapper> = object : Parcelable.Creator<RadioGroupItemsWrapper> {
            override fun createFromParcel(parcel: Parcel): RadioGroupItemsWrapper {
                return RadioGroupItemsWrapper(parcel)
            }

            override fun newArray(size: Int): Array<RadioGroupItemsWrapper?> {
                return arrayOfNulls(size)
            }
        }
    }
}
