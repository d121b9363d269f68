/*
 * Parcelable item for the attributes items dialog, so it can be stored in a Bundle; subtitle and
 * thumbnailUrl may be null.
 */
package ru.renlero.seller.products.editCreate.attrs.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AttrsItemsDialogVO(
    val id: String,
    val title: String,
    val subtitle: String?,
    val thumbnailUrl: String?,
    val selected: Boolean,
) : Parcelable
