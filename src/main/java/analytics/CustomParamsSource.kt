package analytics

import ru.renlero.seller_app.core.api.analytics.CustomParams

/**
 * Supplies the CustomParams value; the return type rules out null.
 */
interface CustomParamsSource {

    fun getCustomParams(): CustomParams
}
