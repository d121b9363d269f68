/*
 * Holds the full brand list and a filtered brand list as resettable state; clear empties both,
 * while release does nothing.
 */
package evdalia.state

import app.cache.base.Resettable
import ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.data.response.AlnoNorBrandItemDTO

class BrandItemsState : Resettable {

    var brands: List<AlnoNorBrandItemDTO> = emptyList()

    var filteredBrands: List<AlnoNorBrandItemDTO> = emptyList()

    override fun clear() {
        brands = emptyList()
        filteredBrands = emptyList()
    }

    override fun release() { /* no-op */ }
}
