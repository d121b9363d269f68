/*
 * Holds everything the return detail screen renders as one immutable value. Changes are made by
 * copying, with withSnackBar and withRefreshing as shortcuts.
 */
package ru.renlero.seller.returns.detail.master.presentation

import ru.renlero.seller.returns.detail.master.presentation.model.ReturnDetailVO
import ru.renlero.seller.returns.detail.master.presentation.model.ReturnInformerVO
import ui.sideeffect.SideEffectVO

data class ReturnDetailViewState(
    val returnDetailVO: ReturnDetailVO = ReturnDetailVO(),
    val informer: ReturnInformerVO? = null,
    val mode: ReturnDetail = ReturnDetail.Loading,
    val isRefreshing: Boolean = false,
    val snackBar: SideEffectVO? = null,
    val goToStepper: Boolean = true,
) {
    fun withSnackBar(snackBar: SideEffectVO?) = copy(snackBar = snackBar)

    /**
     * Sets only the customer phone button's isButtonLoading inside returnDetailVO; the
     * isRefreshing field keeps its value.
     */
    fun withRefreshing(isRefreshing: Boolean) = copy(
        returnDetailVO = returnDetailVO.copy(
            customerPhoneVO = returnDetailVO.customerPhoneVO.copy(
                isButtonLoading = isRefreshing,
            ),
        ),
    )

    /**
     * The four screen modes; a default state starts in Loading.
     */
    enum class ReturnDetail {
        Loading,
        Error,
        NoInternet,
        Content,
    }
}
