package products.view

import app.cache.base.Resettable
import app.product.draft.ProductCategoryVO
import ru.renlero.seller.products.common.api.data.model.ProductCommonAttrInfoResponse

interface ProductAttributesView : Resettable {
    fun getAttributes(): List<ProductCategoryVO>
    fun setAttributes(list: List<ProductCategoryVO>)
    fun getCommonAttrInfo(): ProductCommonAttrInfoResponse
    fun setCommonAttrInfo(response: ProductCommonAttrInfoResponse)
    /**
     * Star-projected types: elements read only as Any?, and nothing can be added to these
     * collections.
     */
    fun getSelectedAttributeIds(): LinkedHashSet<*>
    fun validateAttributes(attrs: ArrayList<*>): Boolean
    fun onAttributesLoaded()
    fun showLoading()
    fun clearAttributes()
}
