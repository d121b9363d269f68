/*
 * Carries the settings of a fullscreen confirmation dialog through a Parcel, so it can be put into
 * a Bundle or Intent. writeToParcel writes the fields in declaration order, and the CREATOR
 * companion reads them back in exactly that order. Nested Button values use their own CREATOR with
 * the same write-then-read rule. Nullable Int and Button fields are written with an int presence
 * flag in front, while nullable strings use Parcel's own null handling.
 */
package ru.renlero.seller_app.common.presentation.dialog.fullscreen_confirm.model

import android.os.Parcel
import android.os.Parcelable

data class FullscreenDialogDTO(
    val screenName: String,
    val image: Int,
    val title: Int,
    val description: Int,
    val descriptionArgs: String?,
    val hint: Int?,
    val confirmButton: Button?,
    val cancelButton: Button?,
    val closeActionKey: String?,
) : Parcelable {

    /**
     * A Button is written as its text int followed by customKey, and customKey must not be null
     * because createFromParcel reads it back with !!.
     */
    data class Button(
        val text: Int,
        val customKey: String,
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(text)
            out.writeString(customKey)
        }

        companion object CREATOR : Parcelable.Creator<Button> {

            override fun createFromParcel(parcel: Parcel): Button {
                return Button(
                    text = parcel.readInt(),
                    customKey = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Button?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Parcel fields carry no tags and are read by position, so any reordering here must also be
     * made in createFromParcel, or every later field is read from the wrong slot.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(screenName)
        out.writeInt(image)
        out.writeInt(title)
        out.writeInt(description)
        out.writeString(descriptionArgs)
        // Nullable values are written as a presence flag followed by the value
        if (hint == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // A null hint writes only 0, while hint = 7 writes 1 and then 7, so the reader takes
            // one or two ints depending on the flag.
            out.writeInt(hint)
        }
        if (confirmButton == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            confirmButton.writeToParcel(out, flags)
        }
        if (cancelButton == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            cancelButton.writeToParcel(out, flags)
        }
        out.writeString(closeActionKey)
    }

    companion object CREATOR : Parcelable.Creator<FullscreenDialogDTO> {

        /**
         * screenName is read with !!, so a parcel that holds a null screenName throws a
         * NullPointerException here.
         */
        override fun createFromParcel(parcel: Parcel): FullscreenDialogDTO = FullscreenDialogDTO(
            screenName = parcel.readString()!!,
            image = parcel.readInt(),
            title = parcel.readInt(),
            description = parcel.readInt(),
            descriptionArgs = parcel.readString(),
            hint = if (parcel.readInt() == 0) null else parcel.readInt(),
            confirmButton = if (parcel.readInt() == 0) null else Button.createFromParcel(parcel),
            cancelButton = if (parcel.readInt() != 0) Button.createFromParcel(parcel) else null,
            closeActionKey = parcel.readString(),
        )

        override fun newArray(size: Int): Array<FullscreenDialogDTO?> = arrayOfNulls(size)
    }
}
