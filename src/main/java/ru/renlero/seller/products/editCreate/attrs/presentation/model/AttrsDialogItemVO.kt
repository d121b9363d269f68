/*
 * One selectable dialog entry with id, title, optional subtitle and thumbnail URL.
 */
package ru.renlero.seller.products.editCreate.attrs.presentation.model

import android.os.Parcelable
import java.util.UUID
import kotlinx.parcelize.Parcelize

/**
 * listKey defaults to a new random UUID on each construction, so two items with equal id and title
 * still differ under equals unless the key is passed; copy() keeps the existing key.
 */
@Parcelize
data class AttrsDialogItemVO(
    val id: String,
    val title: String,
    val subtitle: String? = null,
    val thumbnailUrl: String? = null,
    val listKey: String = UUID.randomUUID().toString()
) : Parcelable
