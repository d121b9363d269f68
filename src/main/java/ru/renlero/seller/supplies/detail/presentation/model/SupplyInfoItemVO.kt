package ru.renlero.seller.supplies.detail.presentation.model

import androidx.annotation.StringRes
import app.core.time.UiText

/**
 * One labelled row of the supply tab: the label's string resource and the value under it.
 */
data class SupplyInfoItemVO(
    @StringRes val labelRes: Int,
    val value: UiText,
)
