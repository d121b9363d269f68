/*
 * Keeps at most one PriceColorIndexListVO for a single hand-off. After a set, the first get
 * returns the value and every later get returns null until the value is set again.
 */
package ru.renlero.seller.products.common.data

import products.view.PriceColorIndexView
import ru.renlero.seller.products.common.api.presentation.model.PriceColorIndexListVO

class PriceColorIndexCache: PriceColorIndexView {

    private var priceColorIndexList: PriceColorIndexListVO? = null

    override fun setPriceColorIndexList(priceColorIndex: PriceColorIndexListVO?) {
        priceColorIndexList = priceColorIndex
    }

    // Hands out the stored value once and forgets it.
    override fun getPriceColorIndexList(): PriceColorIndexListVO? {
        val list = priceColorIndexList
        priceColorIndexList = null
        return list
    }

    override fun clear() {
        priceColorIndexList = null
    }

    override fun release() {
    }
}
