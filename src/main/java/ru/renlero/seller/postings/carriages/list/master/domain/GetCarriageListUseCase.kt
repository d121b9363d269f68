/*
 * Loads the carriages available for a delivery method on a departure date and turns each one into
 * a CarriageItem for the list. The company id is read from the repository's storage and put into
 * the request with the method and date. The API is then called, and every response entry is passed
 * through CarriageMapper in the same order.
 */
package ru.renlero.seller.postings.carriages.list.master.domain

import carriagedata.CarriageRepository
import java.time.LocalDate
import ru.renlero.seller.postings.carriages.list.master.domain.mapper.CarriageMapper
import ru.renlero.seller.postings.carriages.list.master.model.request.CarriageAvailableListRequest
import ru.renlero.seller.postings.carriages.list.master.presentation.model.CarriageItem
import search2.SearchFilterState

class GetCarriageListUseCase(
    private val repository: CarriageRepository,
    private val mapper: CarriageMapper,
    private val cache: SearchFilterState
) {
    /**
     * deliveryMethodId may be null and goes into the request unchanged.
     */
    suspend fun execute(
        deliveryMethodId: String?, carriageDate: LocalDate
    ): List<CarriageItem> {
        val companyId = repository.companyIdStorage.getCompanyId().orEmpty()
        val request = CarriageAvailableListRequest(
            companyId = companyId,
            deliveryMethodId = deliveryMethodId,
            departureDate = carriageDate
        )
        val response = repository.api.getAvailableActs(request)
        return response.map { mapper.map(it) }
    }
}
