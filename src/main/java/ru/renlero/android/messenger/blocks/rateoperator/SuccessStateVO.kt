/*
 * Parcelable view form of the success state. The text is written as a string and the icon as a
 * nested parcelable, and the creator reads them back in that order.
 */
package ru.renlero.android.messenger.blocks.rateoperator

import android.os.Parcel
import android.os.Parcelable
import ru.renlero.app.android.atoms.data.button.Icon

data class SuccessStateVO(
    val text: String,
    val icon: Icon?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(text)
        // writeParcelable accepts a null icon, and readParcelable then returns null.
        out.writeParcelable(icon, flags)
    }

    class SuccessStateVOCreator : Parcelable.Creator<SuccessStateVO> {
        /**
         * Throws if the text slot is null.
         */
        override fun createFromParcel(parcel: Parcel): SuccessStateVO = SuccessStateVO(
            text = parcel.readString()!!,
            icon = parcel.readParcelable(SuccessStateVO::class.java.classLoader),
        )

        override fun newArray(size: Int): Array<SuccessStateVO?> = arrayOfNulls(size)
    }

    companion object {

        @Suppress("unused")
        @JvmField
        val CREATOR = SuccessStateVOCreator()
    }
}
