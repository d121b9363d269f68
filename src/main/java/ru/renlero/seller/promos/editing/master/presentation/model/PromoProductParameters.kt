/*
 * Carries one product's promotion identifiers, date range, SKU list and editing flags as a
 * parcelable value that can be passed in a Bundle.
 */
package ru.renlero.seller.promos.editing.master.presentation.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * The dates stay plain strings, so any parsing or format checking falls to whatever reads them.
 */
@Parcelize
data class PromoProductParameters(
    val actionId: String,
    val dateFrom: String,
    val dateTo: String,
    val productId: String,
    val actionTypeIsStockDiscount: Boolean,
    val isStockRequired: Boolean,
    val skus: List<String>,
    val canEditProductRange: Boolean,
    val id: String,
) : Parcelable
