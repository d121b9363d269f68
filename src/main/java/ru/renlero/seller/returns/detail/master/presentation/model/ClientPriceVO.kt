/*
 * Holds one nullable price string, marked @Immutable for Compose stability.
 */
package ru.renlero.seller.returns.detail.master.presentation.model

import androidx.compose.runtime.Immutable

@Immutable
data class ClientPriceVO(
    val price: String?
)
