/*
 * Parcelable pair of a dictionary value id and its text; data class equality compares both fields.
 */
package ru.renlero.seller.products.editCreate.attrs.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DictionaryValueVO(
    val id: String,
    val value: String
) : Parcelable
