/*
 * Parcelable pair of a dictionary value id and its value string, one entry of
 * SelectedDropDownAttrs.values.
 */
package ru.renlero.seller.products.editCreate.attrs.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectedDropDownAttrsValues(
    val dictionaryValueId: String,
    val value: String
): Parcelable
