/*
 * Keeps one promo product's parameters in memory until clear sets them back to null; release does
 * nothing.
 */
package ru.renlero.seller.promos.common.data

import app.cache.base.Resettable
import ru.renlero.seller.promos.editing.master.presentation.model.PromoProductParameters

class PromoProductParametersStorage : Resettable {

    var parameters: PromoProductParameters? = null

    override fun clear() {
        parameters = null
    }

    override fun release() {

    }
}
