package visual.layout

import app.cache.base.Resettable
import ru.renlero.seller.returns.detail.common.data.dto.DalreMexDTO

class DalreMexHolder : Resettable {
    /**
     * Null means no layout is cached, both at first and after clear().
     */
    var layout: DalreMexDTO? = null

    // Nothing to release; only the cached layout is held.
    override fun release() {
    }

    override fun clear() {
        layout = null
    }
}
