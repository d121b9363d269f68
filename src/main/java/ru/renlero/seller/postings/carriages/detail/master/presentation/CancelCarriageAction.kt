/*
 * Cancels the carriage shown in the view state, then sends a router event so the carriage list
 * refreshes.
 */
package ru.renlero.seller.postings.carriages.detail.master.presentation

import ru.renlero.seller.postings.carriages.detail.common.request.CommonCarriageRequest

internal suspend fun CarriageDetailViewModel.cancelCarriage() {
    // If no carriage detail or id is loaded yet, no request is sent and no event fires.
    viewState.value.carriageDetailVO?.carriageId?.let { carriageId ->
        val repository = cancelCarriageUseCase.repository
        val companyId = repository.companyStorage.getCompanyId() ?: ""
        repository.api.cancelCarriage(CommonCarriageRequest(carriageId, companyId))

        //обновляем список на фоне
        screenRouter.sendEvent("carriage_list_update")
    }
}
