package products.view

import app.cache.base.Resettable
import ru.renlero.seller.products.common.api.presentation.model.PriceColorIndexListVO

interface PriceColorIndexView : Resettable {
    /** Hands out the stored colour once; null when none is stored. */
    fun getPriceColorIndexList(): PriceColorIndexListVO?
    fun setPriceColorIndexList(priceColorIndexList: PriceColorIndexListVO?)
}
