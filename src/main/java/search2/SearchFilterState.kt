/*
 * Mutable search and filter state. clear() returns every field to its initial value, and release()
 * does nothing.
 */
package search2

import app.cache.base.Resettable
import java.time.LocalDate
import ru.renlero.seller.postings.postings.common.data.model.dto.CountsByDeliveryMethodDTO

class SearchFilterState : Resettable {
    var searchText: String? = null
    var sortKey: String? = null
    var dateFrom: LocalDate? = null
    var countsByDeliveryMethod: List<CountsByDeliveryMethodDTO> = emptyList()
    var selectedFilters: HashMap<String, Boolean> = HashMap()

    override fun clear() {
        // A new map is assigned rather than the old one being emptied, so any reference to the
        // previous map keeps its entries.
        selectedFilters = HashMap()
        countsByDeliveryMethod = emptyList()
        searchText = null
        sortKey = null
        dateFrom = null
    }

    override fun release() {
    }
}
