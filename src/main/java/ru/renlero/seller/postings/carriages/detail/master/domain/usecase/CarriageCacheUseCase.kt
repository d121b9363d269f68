/*
 * Holds a search filter state, readable within the module, alongside a button state mapper.
 */
package ru.renlero.seller.postings.carriages.detail.master.domain.usecase

import search2.SearchFilterState
import postings.carriages.mapping.ButtonStateMapper

class CarriageCacheUseCase(
    internal val cache: SearchFilterState,
    private val buttonStateMapper: ButtonStateMapper,
) {
}
