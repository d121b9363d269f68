/*
 * Parcelable value holder for a country entry with uid, name, alpha2 and listKey. Parceling comes
 * from the Parcelize plugin, while equals, hashCode and toString are written out by hand over all
 * four properties.
 */
package ru.renlero.seller.registration.common.presentation.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class CountryVO(
    val uid: String,
    val name: String,
    val alpha2: String,
    val listKey: String
): Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CountryVO) return false

        if (uid != other.uid) return false
        if (name != other.name) return false
        if (alpha2 != other.alpha2) return false
        if (listKey != other.listKey) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash mixes the same four properties that equals compares, in the same order. Equal
        // instances therefore always produce equal hashes.
        var result = uid.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + alpha2.hashCode()
        result = 31 * result + listKey.hashCode()
        return result
    }

    override fun toString(): String {
        return "CountryVO(uid=$uid, name=$name, alpha2=$alpha2, listKey=$listKey)"
    }
}
