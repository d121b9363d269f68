/*
 * Parcelable view object for a chosen locality name, flagged by whether it is legal.
 */
package ru.renlero.seller.registration2.common.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectedLocalityVO constructor(
    val localityName: String,
    val isLegal: Boolean,
) : Parcelable
