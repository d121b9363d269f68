/*
 * Holds an icon's required image string and optional tint colour. The annotation lets Moshi read
 * it from JSON, and hand-written write and read methods pass it through a Parcel; those two
 * methods must keep the same field order.
 */
package ru.renlero.app.android.atoms.data.button

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Icon(
    /**
     * Обязательное поле
     */
    val image: String,
    /**
     * Цвет иконки
     */
    val tintColor: String?
) : Parcelable {
    /**
     * Writes image and then tintColor; createFromParcel reads them back in that same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(image)
        out.writeString(tintColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    class IconCreator : Parcelable.Creator<Icon> {
        override fun createFromParcel(parcel: Parcel): Icon {
            // The !! makes a null image string fail with NullPointerException.
            return Icon(
                image = parcel.readString()!!,
                tintColor = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<Icon?> {
            return Array(size) { null }
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Icon> = IconCreator()
    }
}
