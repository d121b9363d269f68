package products.view

import app.cache.base.Resettable
import ru.renlero.seller.products.common.api.data.model.CommercialCategoryResponse

interface CommercialCategoriesView : Resettable {
    /**
     * setCategories accepts any List, while the getters and the selection setter use ArrayList.
     */
    fun getCategories(): ArrayList<CommercialCategoryResponse>
    fun setCategories(categories: List<CommercialCategoryResponse>)
    fun getSelectedCategories(): ArrayList<CommercialCategoryResponse>
    fun setSelectedCategories(selected: ArrayList<CommercialCategoryResponse>)
    fun reload()
    fun clearCategories()
}
