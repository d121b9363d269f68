/*
 * Turns the repository's in-memory brands into brand items through the mapper.
 */
package app.campaigns.brands

import app.brand2.AlnoNorBrandItem
import evdalia.brand.BrandItemMapper
import ru.renlero.seller.evdaLia.core.repository.EvdaLiaRepository

class BrandsSource(
    val repository: EvdaLiaRepository,
    val mapper: BrandItemMapper
) {

    /**
     * Reads the storage's current value on every call, and nothing is cached here.
     */
    fun loadBrands(): List<AlnoNorBrandItem> {
        return repository
            .alnoNorBrandsInMemoryStorage
            .value
            .map(mapper::toBrandItem)
    }
}
