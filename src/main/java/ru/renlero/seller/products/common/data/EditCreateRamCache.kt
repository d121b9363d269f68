/*
 * Holds two in-memory lists behind CommercialCategoriesView: commercial category responses, read
 * by getSelectedCategories and written by setCategories, and selected product categories, read by
 * getCategories and added to by setSelectedCategories. The clear method empties both lists, reload
 * empties only the response list, and clearCategories empties only the selected list.
 */
package ru.renlero.seller.products.common.data

import products.view.CommercialCategoriesView
import ru.renlero.seller.products.common.api.data.model.CommercialCategoryResponse
import app.product.draft.ProductCategoryVO

class EditCreateRamCache : CommercialCategoriesView {

    private val categories = ArrayList<CommercialCategoryResponse>()
    private val selectedCategories = ArrayList<ProductCategoryVO>()

    override fun getSelectedCategories() = categories

    override fun setCategories(categories: List<CommercialCategoryResponse>) {
        this.categories.clear()
        this.categories.addAll(categories)
    }

    override fun clearCategories() {
        selectedCategories.clear()
    }

    /**
     * Appends without clearing first, so passing the same two items twice leaves four; call
     * clearCategories beforehand to replace the list.
     */
    override fun setSelectedCategories(selectedCategories: ArrayList<ProductCategoryVO>) {
        this.selectedCategories.addAll(selectedCategories)
    }

    override fun getCategories(): ArrayList<ProductCategoryVO> {
        return selectedCategories
    }

    override fun reload() {
        categories.clear()
    }

    override fun release() {
    }

    override fun clear() {
        categories.clear()
        selectedCategories.clear()
    }
}
