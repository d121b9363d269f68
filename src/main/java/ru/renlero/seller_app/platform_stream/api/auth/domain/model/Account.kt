/*
 * Account holds a user record (id, email, first and last name, role list) that Moshi maps from
 * snake_case JSON keys and that Android can pass through a Parcel. writeToParcel and
 * createFromParcel must handle the five values in the same order, or the fields come back
 * misaligned.
 */
package ru.renlero.seller_app.platform_stream.api.auth.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Account(
    @Json(name = "id") val id: String,
    @Json(name = "email") val email: String,
    @Json(name = "first_name") val firstName: String,
    @Json(name = "last_name") val lastName: String,
    @Json(name = "roles") val roles: List<String>
): Parcelable {
    companion object CREATOR : Parcelable.Creator<Account> {
        override fun createFromParcel(parcel: Parcel): Account {
            // Each `!!` throws NullPointerException if the parcel holds a null string or list at
            // that position.
            return Account(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<Account?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(id)
            writeString(email)
            writeString(firstName)
            writeString(lastName)
            writeStringList(roles)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
