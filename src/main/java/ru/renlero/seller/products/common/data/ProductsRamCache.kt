/*
 * Keeps product attribute state in memory behind ProductAttributesView: a category list, an
 * ordered, duplicate-free set of pending ids and the common attribute info. The clear method
 * resets the list through onAttributesLoaded and the set through showLoading, so changing either
 * of those methods also changes clear.
 */
package ru.renlero.seller.products.common.data

import products.view.ProductAttributesView
import ru.renlero.seller.products.common.api.data.model.ProductCommonAttrInfoResponse
import app.product.draft.ProductCategoryVO

class ProductsRamCache : ProductAttributesView {

    private val categories = ArrayList<ProductCategoryVO>()
    private val pendingItems = LinkedHashSet<String>()
    private var attrInfo: ProductCommonAttrInfoResponse? = null

    override fun onAttributesLoaded() = categories.clear()
    override fun clearAttributes() {
        attrInfo = null
    }
    override fun getCommonAttrInfo() = attrInfo
    override fun setCommonAttrInfo(attr: ProductCommonAttrInfoResponse) {
        attrInfo = attr
    }

    /**
     * Returns true only when at least one id is new; with a and b stored, adding b and c returns
     * true, and adding b again returns false.
     */
    override fun validateAttributes(attributes: ArrayList<String>): Boolean {
        return pendingItems.addAll(attributes)
    }

    override fun getAttributes() = categories
    override fun setAttributes(categories: List<ProductCategoryVO>) {
        this.categories.clear()
        this.categories.addAll(categories)
    }

    override fun getSelectedAttributeIds() = pendingItems

    override fun release() = Unit

    override fun clear() {
        onAttributesLoaded()
        attrInfo = null
        showLoading()
    }

    override fun showLoading() {
        pendingItems.clear()
    }
}
