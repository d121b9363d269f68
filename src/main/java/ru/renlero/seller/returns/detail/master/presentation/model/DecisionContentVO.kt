/*
 * Pairs an integer key with one DalreMexVO; the presets number their entries 1 and 2 in list
 * order.
 */
package ru.renlero.seller.returns.detail.master.presentation.model

import androidx.compose.runtime.Immutable
import ru.renlero.seller.returns.detail.dalreMex.presentation.model.DalreMexVO

@Immutable
data class DecisionContentVO(
    val key: Int,
    val dalreMex: DalreMexVO
)
