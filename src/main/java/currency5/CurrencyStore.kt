/*
 * Holds an in-memory currency list; clear() empties it, while release() changes nothing.
 */
package currency5

import app.cache.base.Resettable
import ru.renlero.seller_app.currency.api.domain.model.CurrencyVO

internal class CurrencyStore : Resettable {

    var currencies: List<CurrencyVO> = emptyList()

    override fun clear() {
        currencies = emptyList()
    }

    override fun release() {

    }

}
