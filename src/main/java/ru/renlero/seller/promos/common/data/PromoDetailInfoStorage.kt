/*
 * Holds one promo's detail view object in memory until clear sets it back to null; release does
 * nothing.
 */
package ru.renlero.seller.promos.common.data

import app.cache.base.Resettable
import ru.renlero.seller.promos.detail.master.presentation.model.PromoDetailInfoVO

class PromoDetailInfoStorage : Resettable {

    var detailInfo: PromoDetailInfoVO? = null

    override fun clear() {
        detailInfo = null
    }

    override fun release() {

    }
}
