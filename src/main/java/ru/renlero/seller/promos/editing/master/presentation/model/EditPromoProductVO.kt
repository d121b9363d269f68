/*
 * Holds one product's identity, image, currency, base, discount, current and maximum discount
 * prices, stock figures and promo limits as one immutable value. Quantity and stock stay strings,
 * while the minimum action quantity is an Int.
 */
package ru.renlero.seller.promos.editing.master.presentation.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.renlero.seller_app.currency.api.domain.model.CurrencyVO
import ru.renlero.seller_app.currency.api.domain.model.MoneyVO

/**
 * Parcelize generates the parcel code from the constructor properties, so CurrencyVO, MoneyVO and
 * every other property type must itself be parcelable.
 */
@Parcelize
data class EditPromoProductVO(
    val id: String,
    val name: String,
    val imageUrl: String,
    val currency: CurrencyVO,
    val offerId: String,
    val basePrice: MoneyVO,
    val discountPrice: MoneyVO,
    val currentPrice: MoneyVO,
    val discountPercent: Float,
    val quantity: String,
    val showQuantity: Boolean,
    val isStockRequired: Boolean,
    val fboStock: String,
    val fbsStock: String,
    val maxDiscountPrice: MoneyVO,
    val minActionQuantity: Int,
    val minDiscountPercent: Float,
    val multiParticipating: Boolean,
) : Parcelable
