/*
 * Models one dialog entry read from JSON that can also be written to an Android Parcel. Every
 * field is required except marks, which may be null, and unread is the only mutable field.
 * Parceling is written by hand, so writeToParcel and createFromParcel must keep the same field
 * order and encodings: strings, enum names, a serialized LocalDateTime and raw ints.
 */
package ru.renlero.seller_app.chats.data.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

/**
 * The JSON key item_id fills id and the JSON key id fills opponentId; every other key is the
 * property name in snake case.
 */
@JsonClass(generateAdapter = true)
class Dialog(
    @Json(name = "item_id")
    val id: String,
    @Json(name = "id")
    val opponentId: String,
    @Json(name = "type")
    val type: Type,
    @Json(name = "marks")
    val marks: List<String>?,
    @Json(name = "title")
    val title: String,
    @Json(name = "preview")
    val preview: String,
    @Json(name = "updated_at")
    val updatedAt: LocalDateTime,
    @Json(name = "total")
    val total: Int,
    @Json(name = "unread")
    var unread: Int,
    @Json(name = "last_read_message_id")
    val lastReadMessageId: String,
    @Json(name = "state")
    val state: State,
) : Parcelable {

    /**
     * Enum constants are matched by name, so JSON "SUPPORT" becomes SUPPORT, and an unknown string
     * fails parsing.
     */
    @JsonClass(generateAdapter = false)
    enum class Type {
        SUPPORT,
        CHAT,
        NOTIFICATION
    }

    @JsonClass(generateAdapter = false)
    enum class State {
        OPEN,
        CLOSED
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the read order in createFromParcel; enums go as their names and
     * updatedAt goes as a Serializable.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(opponentId)
        parcel.writeString(type.name)
        parcel.writeStringList(marks)
        parcel.writeString(title)
        parcel.writeString(preview)
        parcel.writeSerializable(updatedAt)
        parcel.writeInt(total)
        parcel.writeInt(unread)
        parcel.writeString(lastReadMessageId)
        parcel.writeString(state.name)
    }

    companion object CREATOR : Parcelable.Creator<Dialog> {
        /**
         * Each !! throws if a string comes back null, and valueOf throws for a name with no
         * matching constant; marks comes back null when null was written.
         */
        override fun createFromParcel(parcel: Parcel): Dialog {
            return Dialog(
                id = parcel.readString()!!,
                opponentId = parcel.readString()!!,
                type = Type.valueOf(parcel.readString()!!),
                marks = parcel.createStringArrayList(),
                title = parcel.readString()!!,
                preview = parcel.readString()!!,
                updatedAt = parcel.readSerializable() as LocalDateTime,
                total = parcel.readInt(),
                unread = parcel.readInt(),
                lastReadMessageId = parcel.readString()!!,
                state = State.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<Dialog?> {
            return arrayOfNulls(size)
        }
    }
}
