/*
 * Holds an account's id, email, first and last name and role list. Moshi reads it from JSON under
 * snake_case keys, and it can pass through Android Parcels by writing and reading its fields in a
 * fixed order.
 */
package ru.renlero.seller_app.platform_stream.auth.data.model.dto

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountDTO(
    @Json(name = "id")
    val id: String,
    @Json(name = "email")
    val email: String,
    @Json(name = "first_name")
    val firstName: String,
    @Json(name = "last_name")
    val lastName: String,
    @Json(name = "roles")
    val roles: List<String>
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the read order in createFromParcel; reordering one side
     * would swap values on the other.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(email)
        out.writeString(firstName)
        out.writeString(lastName)
        out.writeStringList(roles)
    }

    companion object CREATOR: Parcelable.Creator<AccountDTO> {
        override fun createFromParcel(parcel: Parcel): AccountDTO {
            // Reads in the same order that writeToParcel wrote; if a string or list in the parcel
            // is null, the !! throws.
            return AccountDTO(
                id = parcel.readString()!!,
                email = parcel.readString()!!,
                firstName = parcel.readString()!!,
                lastName = parcel.readString()!!,
                roles = parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<AccountDTO?> {
            return arrayOfNulls(size)
        }
    }
}
