/*
 * Carries a dialog's id, type, title and state across Android Parcel boundaries, with both enums
 * written by name. writeToParcel and PushDialogCreator.createFromParcel must keep the same order
 * of the four strings: id, type, title, state.
 */
package ru.renlero.seller_app.chats.data.model

import android.os.Parcel
import android.os.Parcelable

class PushDialog(
        val id: String,
        val type: Dialog.Type,
        val title: String,
        val state: Dialog.State
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
            dest: Parcel,
            flags: Int
    ) {
        dest.writeString(id)
        dest.writeString(type.name)
        dest.writeString(title)
        dest.writeString(state.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PushDialog> = PushDialogCreator()
    }

    class PushDialogCreator : Parcelable.Creator<PushDialog> {

        /**
         * valueOf throws if a stored name matches no constant, and !! throws if a string reads
         * back as null.
         */
        override fun createFromParcel(source: Parcel): PushDialog = PushDialog(
                source.readString()!!,
                Dialog.Type.valueOf(source.readString()!!),
                source.readString()!!,
                Dialog.State.valueOf(source.readString()!!)
        )

        override fun newArray(size: Int): Array<PushDialog?> = arrayOfNulls(size)
    }
}
