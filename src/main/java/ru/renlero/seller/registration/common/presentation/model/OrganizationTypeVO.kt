/*
 * Parcelable value holder for an organization type. Unlike a plain Parcelize class, it uses a
 * companion Parceler, so parceling runs through its own write and create. write emits id first and
 * then the four strings. create reads them back in that exact order and passes them to the
 * constructor, where id comes last. Equality and hashing cover all five properties.
 */
package ru.renlero.seller.registration.common.presentation.model

import android.os.Parcel
import android.os.Parcelable

import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@Parcelize
class OrganizationTypeVO(
    val name: String,
    val countryCode: String,
    val fullName: String,
    val listKey: String,
    val id: Int
): Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrganizationTypeVO) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (countryCode != other.countryCode) return false
        if (fullName != other.fullName) return false
        if (listKey != other.listKey) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + name.hashCode()
        result = 31 * result + countryCode.hashCode()
        result = 31 * result + fullName.hashCode()
        result = 31 * result + listKey.hashCode()
        return result
    }

    override fun toString(): String {
        return "OrganizationTypeVO(id=$id, name=$name, countryCode=$countryCode, fullName=$fullName, listKey=$listKey)"
    }

    // Parcel layout puts the id first, ahead of the string fields
    companion object : Parceler<OrganizationTypeVO> {
        override fun OrganizationTypeVO.write(parcel: Parcel, flags: Int) {
            // Any property added later must be written here and read in create at the same
            // position. Otherwise every later read picks up the wrong field.
            parcel.writeInt(id)
            parcel.writeString(name)
            parcel.writeString(countryCode)
            parcel.writeString(fullName)
            parcel.writeString(listKey)
        }

        override fun create(parcel: Parcel): OrganizationTypeVO {
            val id = parcel.readInt()
            // The !! throws if a null string is read at this position. write only ever stores the
            // non-null String properties.
            val name = parcel.readString()!!
            val countryCode = parcel.readString()!!
            val fullName = parcel.readString()!!
            val listKey = parcel.readString()!!
            // Arguments are reordered here because the constructor takes id last, while the parcel
            // holds it first.
            return OrganizationTypeVO(name, countryCode, fullName, listKey, id)
        }
    }
}
