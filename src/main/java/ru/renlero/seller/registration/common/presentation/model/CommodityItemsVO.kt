/*
 * Parcelable value holder for one commodity entry. Equality, hashing and the text form all use id,
 * value and listKey, so two instances with the same three properties compare equal and fall into
 * the same hash bucket.
 */
package ru.renlero.seller.registration.common.presentation.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class CommodityItemsVO(
    val id: Int,
    val value: String,
    val listKey: String
): Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommodityItemsVO) return false

        if (id != other.id) return false
        if (value != other.value) return false
        if (listKey != other.listKey) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id
        // The hash starts from id and folds in value, then listKey, each time multiplying by 31.
        // For example, id 2 gives 62 plus value's hash before listKey is mixed in.
        result = 31 * result + value.hashCode()
        result = 31 * result + listKey.hashCode()
        return result
    }

    override fun toString(): String {
        return "CommodityItemsVO(id=$id, value=$value, listKey=$listKey)"
    }
}
