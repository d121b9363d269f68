/*
 * Holds the last rating list in memory, null until set; clear() resets it to null and release()
 * does nothing.
 */
package ru.renlero.seller.dashboard.common.data.storage

import app.cache.base.Resettable
import ru.renlero.seller.dashboard.master.model.response.RatingDTO

class RatingStorage: Resettable {
    var ratings: List<RatingDTO>? = null

    override fun clear() {
        ratings = null
    }

    override fun release() {}
}
