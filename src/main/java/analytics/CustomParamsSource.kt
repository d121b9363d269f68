package analytics

import ru.renlero.seller_app.core.api.analytics.CustomParams

/**
 * Supplies the CustomParams value, or null when the event has none.
 */
interface CustomParamsSource {

    fun getCustomParams(): CustomParams?
}
