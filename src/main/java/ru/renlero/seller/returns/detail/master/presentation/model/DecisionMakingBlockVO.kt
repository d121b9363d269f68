/*
 * Combines an optional informer with its buttons; the default instance has neither.
 */
package ru.renlero.seller.returns.detail.master.presentation.model

import androidx.compose.runtime.Immutable

@Immutable
data class DecisionMakingBlockVO(
    val informerVO: DecisionInformerVO? = null,
    val buttonList: List<DecisionButtonVO> = emptyList()
)
