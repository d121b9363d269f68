/*
 * Loads one page of items from the API and converts it into a GoldenPaginationPage. execute builds
 * a fixed-size request and calls repository.api. It keeps hasNext as the response reports it and
 * wraps each response item's value in a GoldenPaginationItem.
 */
package ru.renlero.seller_app.golden_feature.implementation.domain.use_cases.pagination

import data.DetailUseCase
import app.pagination.GoldenPaginationItem
import app.pagination.GoldenPaginationPage
import mapper.PaginationItemMapper
import ru.renlero.seller_app.golden_feature.implementation.data.model.PaginationRequest

class GetPaginationUseCase(
    private val repository: DetailUseCase,
    private val mapper: PaginationItemMapper,
) {
    suspend fun execute(page: Int): GoldenPaginationPage {
        // Page size is fixed at 20, so callers choose only the page index.
        val request = PaginationRequest(page = page, limit = 20)
        val response = repository.api.getPaginationList(request)
        return GoldenPaginationPage(
            hasNext = response.hasNext,
            items = response.items
                .map {
                    GoldenPaginationItem(it.value)
                }
        )
    }
}
