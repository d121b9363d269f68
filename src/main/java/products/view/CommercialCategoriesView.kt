/*
 * Declares a resettable view over product and commercial categories, with getters, setters, reload
 * and clearing.
 */
package products.view

import app.cache.base.Resettable
import app.product.draft.ProductCategoryVO
import ru.renlero.seller.products.common.api.data.model.CommercialCategoryResponse

interface CommercialCategoriesView : Resettable {
    /** getCategories gives the selected categories; getSelectedCategories the commercial ones. */
    fun getCategories(): ArrayList<ProductCategoryVO>
    /**
     * Takes commercial categories, the same type getSelectedCategories returns; getCategories
     * shares its type with setSelectedCategories.
     */
    fun setCategories(categories: List<CommercialCategoryResponse>)
    fun getSelectedCategories(): ArrayList<CommercialCategoryResponse>
    fun setSelectedCategories(selected: ArrayList<ProductCategoryVO>)
    fun reload()
    fun clearCategories()
}
