package app.draft

import app.cache.base.Resettable
import product.price.edit.MarketingPrice

class InfoDraft: Resettable {
    var info: MarketingPrice? = null
    /**
     * Only clear drops the stored info; release below leaves it in place.
     */
    override fun clear() {
        info = null
    }

    /**
     * Intentionally empty, so a release keeps the current info.
     */
    override fun release() {

    }

}
