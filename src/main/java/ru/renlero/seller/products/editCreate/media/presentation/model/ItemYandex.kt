/*
 * Holds a link and its YandexTypeVO as a Parcelable. This lets it travel in Android bundles and
 * intents. Both fields are written as two strings and read back in the same order.
 */
package ru.renlero.seller.products.editCreate.media.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class ItemYandex(
    val link: String,
    val type: YandexTypeVO
): Parcelable {
    /**
     * Reads the link first and then the type name, matching writeToParcel. valueOf throws on a
     * name that no YandexTypeVO constant has. A null string fails the non-null assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        YandexTypeVO.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(link)
        parcel.writeString(type.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ItemYandex> {
        override fun createFromParcel(parcel: Parcel): ItemYandex {
            return ItemYandex(parcel)
        }

        override fun newArray(size: Int): Array<ItemYandex?> {
            return arrayOfNulls(size)
        }
    }
}
