package ru.renlero.seller.evdaLia.core.repository

import app.cache.base.Resettable
import app.campaigns.AlnoNorCategoryItem
import app.campaigns.info.AlnoNorInfoVO
import evdalia.state.PairState
import ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.data.response.AlnoNorBrandItemDTO
import ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.data.response.DalreDexFiltersResponse
import ru.renlero.seller.evdaLia.campaignsList.master.data.request.EvdaLiaRequest
import ru.renlero.seller.evdaLia.campaignsList.master.data.response.AlnoNorStatusDTO
import ru.renlero.seller.evdaLia.campaignsList.master.data.response.EvdaLiaResponse
import ru.renlero.seller.evdaLia.campaignsList.master.data.response.PaymentMethodTypeDTO
import ru.renlero.seller.evdaLia.core.api.EvdaLiaApi

/**
 * The advertising feature's data: the [api] and the in-memory state its screens share (the
 * campaign being created, the list filters, the opened campaign).
 */
class EvdaLiaRepository(val api: EvdaLiaApi) {

    /** The campaign being created: the first and second steps' data. */
    val creatingAlnoNorInMemoryStorage = PairState()

    val pairState: PairState
        get() = creatingAlnoNorInMemoryStorage

    /** The brands chosen for the campaign being created. */
    val alnoNorBrandsInMemoryStorage = InMemoryValue<List<AlnoNorBrandItemDTO>>(emptyList())

    /** The category chosen for the campaign being created. */
    val alnoNorCategoriesInMemoryStorage = InMemoryValue<AlnoNorCategoryItem?>(null)

    /** The creation filters (brands, categories, price range) once loaded. */
    val brandsDataInMemoryStorage = InMemoryValue<DalreDexFiltersResponse?>(null)

    /** The brands of an opened campaign and those picked in the brands dialog. */
    val brandsCache = BrandsCache()

    /** The opened campaign and whether the seller's advertising is suspended. */
    val alnoNorInMemoryStorage = AlnoNorInMemoryStorage()

    /** The statuses and payment types the campaign list is filtered by (none: all). */
    val evdaLiaFiltersInMemoryStorage = EvdaLiaFiltersInMemoryStorage()

    /** A page of campaigns matching [searchQuery] and the list filters; keeps the organisation's suspension. */
    suspend fun getEvdaLiaList(page: Int, searchQuery: String?): EvdaLiaResponse {
        val filters = evdaLiaFiltersInMemoryStorage
        val response = api.getEvdaLiaList(
            EvdaLiaRequest(
                page = page,
                pageSize = PAGE_SIZE,
                search = searchQuery.orEmpty(),
                paymentMethods = filters.paymentMethodTypes.ifEmpty { null },
                campaignStatuses = filters.statuses.ifEmpty { null },
            )
        )
        alnoNorInMemoryStorage.isSuspended = response.organisation.isSuspended
        return response
    }

    /** The creation filters, loaded once and kept until the creation state is cleared. */
    suspend fun getDalreDexFilters(): DalreDexFiltersResponse =
        brandsDataInMemoryStorage.value ?: api.getDalreDexFilters().also { brandsDataInMemoryStorage.value = it }

    /** A value kept in memory; [clear] puts back the initial one. */
    class InMemoryValue<T>(private val initial: T) : Resettable {
        var value: T = initial

        override fun clear() {
            value = initial
        }

        override fun release() {}
    }

    class BrandsCache {
        var brands: List<String> = emptyList()
        var selectedBrands: List<AlnoNorBrandItemDTO> = emptyList()
    }

    class AlnoNorInMemoryStorage {
        var value: AlnoNorInfoVO? = null
        var isSuspended: Boolean = false
    }

    class EvdaLiaFiltersInMemoryStorage {
        var statuses: List<AlnoNorStatusDTO> = emptyList()
        var paymentMethodTypes: List<PaymentMethodTypeDTO> = emptyList()
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
