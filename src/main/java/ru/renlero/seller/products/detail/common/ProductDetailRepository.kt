/*
 * Wraps the API's stock-setting call so callers pass sku, stock and warehouse id without building
 * a request.
 */
package ru.renlero.seller.products.detail.common

import ru.renlero.seller.products.detail.editLeftovers.data.model.SettingLeftoversRequest

class ProductDetailRepository(val api: ProductDetailApi) {

  suspend fun editLeftovers(sku: Long, stock: Int, warehouseId: Long) {
    api.getEditLeftovers(SettingLeftoversRequest(sku, stock, warehouseId))
  }
}
