/*
 * Holds the return info screen state, empty until details load.
 */
package ru.renlero.seller.returns.detail.returnInfo.presentation

import returnInfo.ReturnInfoVO

data class ReturnInfoState(
    val returnInfoVO: ReturnInfoVO = ReturnInfoVO()
)
