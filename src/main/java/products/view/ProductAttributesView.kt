/*
 * Declares a resettable view over product attributes: the attribute list, shared attribute info,
 * selected attribute ids, validation, and loading callbacks.
 */
package products.view

import app.cache.base.Resettable
import app.product.draft.ProductCategoryVO
import ru.renlero.seller.products.common.api.data.model.ProductCommonAttrInfoResponse

interface ProductAttributesView : Resettable {
    fun getAttributes(): List<ProductCategoryVO>
    fun setAttributes(list: List<ProductCategoryVO>)
    fun getCommonAttrInfo(): ProductCommonAttrInfoResponse?
    fun setCommonAttrInfo(response: ProductCommonAttrInfoResponse)
    /**
     * A LinkedHashSet keeps the selected ids unique and in insertion order.
     */
    fun getSelectedAttributeIds(): LinkedHashSet<String>
    fun validateAttributes(attrs: ArrayList<String>): Boolean
    fun onAttributesLoaded()
    fun showLoading()
    fun clearAttributes()
}
