/*
 * Parcelable record of one drop-down attribute's chosen values, keyed by id and sequence number;
 * maxValueCount is stored here but never checked against values.size.
 */
package ru.renlero.seller.products.editCreate.attrs.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectedDropDownAttrs(
    val id: String,
    val sequenceNum: Int,
    val values: List<SelectedDropDownAttrsValues>,
    val maxValueCount: Int?
): Parcelable
