/*
 * Holds a count together with its display text and whether that text is shortened, and makes it
 * Parcelable. It also defines equality over all three fields. The parcel is written and read in a
 * fixed field order that createFromParcel must keep in step with writeToParcel.
 */
package ru.renlero.seller.products.list.productList.domain.mapper

import android.os.Parcel
import android.os.Parcelable

class Quantity(
    val text: String,
    val isAbbreviated: Boolean,
    val number: Number
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(text)
        // compareTo(false) yields 1 for true and 0 for false; createFromParcel turns it back with
        // != 0.
        out.writeInt(isAbbreviated.compareTo(false))
        out.writeSerializable(number)
    }

    class QuantityCreator : Parcelable.Creator<Quantity> {
        /**
         * Reads in the same order writeToParcel wrote: the string, then the int flag, then the
         * serialized number.
         */
        override fun createFromParcel(parcel: Parcel) =
            Quantity(parcel.readString()!!, parcel.readInt() != 0,
                parcel.readSerializable() as Number)

        override fun newArray(size: Int): Array<Quantity?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Quantity> = QuantityCreator()
    }

    override fun equals(other: Any?): Boolean =
        this === other || other is Quantity && text == other.text &&
        isAbbreviated == other.isAbbreviated && number == other.number

    /**
     * Uses the same three fields as equals, so equal quantities hash alike.
     */
    override fun hashCode(): Int = (text.hashCode() * 31 + (if (isAbbreviated) 1 else 0)) * 31 +
    number.hashCode()

    override fun toString(): String = "Quantity(text=$text, isAbbreviated=" +
            "$isAbbreviated, number=$number)"

}
