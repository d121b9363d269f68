/*
 * Currency data access: suspending bulk insert and read-all, plus a blocking clear.
 */
package app.currency

import app.cache.base.ArrayInsertable
import app.cache.base.Resettable

interface CurrencyDao : ArrayInsertable<Currency>, Resettable {

    suspend fun getAll(): List<Currency>

    override fun clear()

}
