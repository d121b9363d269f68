/*
 * Parcelable view object for one commodity list entry, carrying an id, its display value and a
 * list key.
 */
package ru.renlero.seller.registration2.common.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CommodityItemsVO constructor(
    val id: Int,
    val value: String,
    val listKey: String,
) : Parcelable
