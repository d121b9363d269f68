/*
 * Parcelable country option holding an id, a display name and a key used in lists.
 */
package ru.renlero.seller.postings.postings.common.presentation.model

import android.os.Parcelable
import java.util.UUID
import kotlinx.parcelize.Parcelize

@Parcelize
data class ManufactureCountryVO constructor(
    val id: String,
    val name: String,
    val listKey: String,
) : Parcelable {
    /**
     * The random UUID makes each instance built here unequal to any other, because listKey is part
     * of the data-class equals and hashCode.
     */
    constructor(id: String, name: String) : this(id, name, UUID.randomUUID().toString())
}
