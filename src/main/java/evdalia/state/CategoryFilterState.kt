/*
 * Stores the category list and the current category selection; clear empties the list and drops
 * the selection to null, while release does nothing.
 */
package evdalia.state

import app.cache.base.Resettable
import app.campaigns.AlnoNorCategoryItem
import ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.data.response.AlnoNorCategoryDTO

class CategoryFilterState : Resettable {

    var selection: AlnoNorCategoryItem? = null

    var categories: List<AlnoNorCategoryDTO> = emptyList()

    override fun clear() {
        categories = emptyList()
        selection  = null
    }

    override fun release() { /* no-op */ }
}
