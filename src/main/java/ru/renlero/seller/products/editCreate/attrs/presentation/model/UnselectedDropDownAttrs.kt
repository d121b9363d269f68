/*
 * Parcelable reference to a drop-down attribute by id and sequence number, carrying no values,
 * unlike SelectedDropDownAttrs.
 */
package ru.renlero.seller.products.editCreate.attrs.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UnselectedDropDownAttrs(
    val id: String,
    val sequenceNum: Int,
): Parcelable
