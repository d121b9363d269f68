/*
 * Gathers a return's detail screen state into one immutable value, each section an optional nested
 * model.
 */
package ru.renlero.seller.returns.detail.master.presentation.model

import ru.renlero.seller.returns.detail.dalreMex.presentation.model.DalreMexVO

/**
 * All sections default to null except customerPhoneVO, which always holds an instance; flags start
 * false.
 */
data class ReturnDetailVO(
    val informer: ReturnInformerVO? = null,
    val statusSection: StatusSectionVO? = null,
    val isPremium: Boolean = false,
    val customerName: String? = null,
    val isShowPhone: Boolean = false,
    val customerPhoneVO: CustomerPhoneVO = CustomerPhoneVO(),
    val productInfo: ProductSectionVO? = null,
    val timer: TimerSectionVO? = null,
    val hasAdditionalInfo: Boolean = false,
    val dalreMexVO: DalreMexVO? = null,
    val decisionMakingBlockVO: DecisionMakingBlockVO? = null,
)
