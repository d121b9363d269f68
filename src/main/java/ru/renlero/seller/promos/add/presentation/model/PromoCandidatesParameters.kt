/*
 * Holds a promo's id, title, action type and stock-required flag as one Parcelable value, so it
 * can be passed through an Android Bundle.
 */
package ru.renlero.seller.promos.add.presentation.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.renlero.seller.promos.common.data.model.request.ActionType

@Parcelize
data class PromoCandidatesParameters(
    val promoId: Int,
    val promoTitle: String,
    val promoType: ActionType,
    val isStockRequired: Boolean
) : Parcelable
