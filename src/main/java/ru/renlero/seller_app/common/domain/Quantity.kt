/*
 * A parcelable display quantity that holds the formatted text, whether it was abbreviated, and the
 * original number. writeToParcel writes the text, then the flag as 1 or 0, then the number as a
 * Serializable, and Creator reads them back in that same order, so changing one order without the
 * other corrupts reads.
 */
package ru.renlero.seller_app.common.domain

import android.os.Parcel
import android.os.Parcelable

data class Quantity(val text: String, val isAbbreviated: Boolean, val number: Number) : Parcelable {
    class Creator : Parcelable.Creator<Quantity> {
        override fun createFromParcel(source: Parcel): Quantity {
            return Quantity(
                source.readString()!!,
                source.readInt() != 0,
                source.readSerializable() as Number
            )
        }

        override fun newArray(size: Int): Array<Quantity?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Quantity> = Creator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeInt(if (isAbbreviated) 1 else 0)
        dest.writeSerializable(number)
    }
}
