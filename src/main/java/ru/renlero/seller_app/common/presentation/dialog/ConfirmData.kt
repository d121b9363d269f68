/*
 * Holds a confirm dialog's string resource ids and buttons, and moves them through a Parcel by
 * hand. writeToParcel and the Parcel constructor must keep the same order: title, description,
 * confirm button, then a 0/1 flag, then the cancel button only when the flag is 1. The nested
 * Button mirrors its own label and customKey the same way. Each class exposes a CREATOR so it can
 * be rebuilt.
 */
package ru.renlero.seller_app.common.presentation.dialog

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

data class ConfirmData(
    @StringRes val title: Int,
    @StringRes val description: Int,
    val confirmButton: Button,
    val cancelButton: Button? = null
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel wrote them. A flag of 0 means no cancel
     * button follows, so nothing more is read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        Button(parcel),
        if (parcel.readInt() == 0) null else Button(parcel)
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(title)
        parcel.writeInt(description)
        confirmButton.writeToParcel(parcel, flags)
        // The flag tells the reader whether Button fields follow. For example, a null cancelButton
        // appends only 0 after the confirm button's label and key.
        if (cancelButton == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cancelButton.writeToParcel(parcel, flags)
        }
    }

    data class Button(
        @StringRes val label: Int,
        val customKey: String? = null
    ) : Parcelable {

        /**
         * Reads label, then customKey, matching writeToParcel. A string written as null comes back
         * as null, which fits the nullable customKey.
         */
        constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readString())

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(label)
            parcel.writeString(customKey)
        }

        companion object {
            /**
             * JvmField exposes CREATOR as a static field, which is where Parcelable looks for it
             * by name.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<Button> = object : Parcelable.Creator<Button> {
                override fun createFromParcel(parcel: Parcel): Button {
                    return Button(parcel)
                }

                override fun newArray(size: Int): Array<Button?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConfirmData> =
            object : Parcelable.Creator<ConfirmData> {
                override fun createFromParcel(parcel: Parcel): ConfirmData {
                    return ConfirmData(parcel)
                }

                override fun newArray(size: Int): Array<ConfirmData?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
