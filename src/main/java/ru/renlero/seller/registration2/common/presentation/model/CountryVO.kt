/*
 * Parcelable view object for one country, carrying its uid, name, two-letter code and a list key.
 */
package ru.renlero.seller.registration2.common.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CountryVO constructor(
    val uid: String,
    val name: String,
    val alpha2: String,
    val listKey: String,
) : Parcelable
