package repository

import ru.renlero.seller_app.currency.api.domain.model.CurrencyVO

/**
 * The currencies of the user's companies: a list in memory read synchronously, and a table kept
 * across restarts (CurrencyRepositoryImpl).
 */
interface CurrencyRepository {

    fun clearCurrencyList()

    fun cacheCurrencies(currencies: List<CurrencyVO>)

    fun getCurrencies(): List<CurrencyVO>

    suspend fun getCurrencyListDb(): List<CurrencyVO>

    fun clearCurrencyDb()

    suspend fun insertCurrencyListDb(list: List<CurrencyVO>)
}
