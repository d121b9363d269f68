package products.view

import app.cache.base.Resettable
import ru.renlero.seller.products.common.api.presentation.model.PriceColorIndexListVO

interface PriceColorIndexView : Resettable {
    /**
     * Return type is non-null, so callers need no null check.
     */
    fun getPriceColorIndexList(): PriceColorIndexListVO
    fun setPriceColorIndexList(priceColorIndexList: PriceColorIndexListVO)
}
