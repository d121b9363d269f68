/*
 * Describes which messenger screen to open and carries that choice across a Parcel.
 * ChatDetailsScreen parcels its deeplink and ids field by field. ChatListScreen is a stateless
 * singleton that writes a placeholder and unparcels back to the shared instance.
 */
package ru.renlero.android.messenger.framework.presentation.messenger

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

sealed class LaunchType : Parcelable {

    data class ChatDetailsScreen(
        val deeplink: Uri,
        val chatId: String?,
        val firstUnreadMsgId: String?
    ) : LaunchType(), Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            // The write order must match the read order in createFromParcel: deeplink, chatId,
            // firstUnreadMsgId.
            writeParcelable(deeplink, flags)
            writeString(chatId)
            writeString(firstUnreadMsgId)
        }

        override fun describeContents(): Int = 0

        /**
         * Naming the companion CREATOR gives the class the static CREATOR field that Parcel looks
         * up.
         */
        companion object CREATOR : Parcelable.Creator<ChatDetailsScreen> {
            /**
             * A null deeplink in the parcel throws here.
             */
            override fun createFromParcel(parcel: Parcel) = ChatDetailsScreen(
                deeplink = parcel.readParcelable(ChatDetailsScreen::class.java.classLoader)!!,
                chatId = parcel.readString(),
                firstUnreadMsgId = parcel.readString(),
            )

            override fun newArray(size: Int): Array<ChatDetailsScreen?> = arrayOfNulls(size)
        }
    }


    class ChatListScreen private constructor() : LaunchType(), Parcelable {
        // Stateless singleton: a placeholder int is written and read back.
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt( 1)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val instance = ChatListScreen()

            @JvmField
            val CREATOR = object : Parcelable.Creator<ChatListScreen> {
                override fun createFromParcel(source: Parcel): ChatListScreen {
                    // Consuming the int keeps the parcel position aligned, and returning instance
                    // keeps a single object.
                    source.readInt()
                    return instance
                }

                override fun newArray(size: Int): Array<ChatListScreen?> = arrayOfNulls(size)
            }
        }
    }
}
