/*
 * Holds an atom's action as read from JSON and passes it between screens in a Bundle through a
 * hand-written Parcelable. writeToParcel and createFromParcel must stay in the same field order,
 * or each field would read another's data.
 */
package ru.renlero.app.android.atoms.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * What an atom does when used: a behavior (CUSTOM: handled by the screen that shows the atom, by
 * its action name), the value it carries and the named parameters sent along.
 */
@JsonClass(generateAdapter = true)
data class AtomActionDTO(
    val behavior: Behavior,
    val value: String? = null,
    val action: String? = null,
    val params: Map<String, String>? = null,
) : Parcelable {

    /**
     * CUSTOM is the only behavior, so any other name fails when read.
     */
    enum class Behavior {
        CUSTOM,
    }

    /**
     * No file descriptors are written, so the flags are 0.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(behavior.name)
        parcel.writeString(value)
        parcel.writeString(action)
        if (params == null) {
            // -1 marks null params, which keeps them apart from an empty map (size 0).
            parcel.writeInt(-1)
        } else {
            parcel.writeInt(params.size)
            // Entries are written in the map's iteration order and read back into a LinkedHashMap,
            // so the order survives.
            params.forEach { (key, paramValue) ->
                parcel.writeString(key)
                parcel.writeString(paramValue)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<AtomActionDTO> {
        override fun createFromParcel(parcel: Parcel): AtomActionDTO {
            // A null name falls back to CUSTOM, but an unknown name makes valueOf throw.
            val behavior = Behavior.valueOf(parcel.readString() ?: Behavior.CUSTOM.name)
            val value = parcel.readString()
            val action = parcel.readString()
            val size = parcel.readInt()
            val params = if (size < 0) null else LinkedHashMap<String, String>(size).apply {
                // Null strings read back as "", matching the map's non-null types.
                repeat(size) { put(parcel.readString().orEmpty(), parcel.readString().orEmpty()) }
            }
            return AtomActionDTO(behavior, value, action, params)
        }

        override fun newArray(size: Int): Array<AtomActionDTO?> = arrayOfNulls(size)
    }
}
