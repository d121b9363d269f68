/*
 * Parcelable view object for an organization type, with a short name, a full name and a country
 * code. The four-argument constructor fills the list key with a fresh random UUID.
 */
package ru.renlero.seller.registration2.common.presentation.model

import android.os.Parcelable
import java.util.UUID
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrganizationTypeVO constructor(
    val id: Int,
    val name: String,
    val countryCode: String,
    val fullName: String,
    val listKey: String,
) : Parcelable {
    /**
     * Each call makes a new random key, so two objects built from the same fields are not equal.
     */
    constructor(
        id: Int,
        name: String,
        countryCode: String,
        fullName: String,
    ) : this (id, name, countryCode, fullName, UUID.randomUUID().toString())
}
