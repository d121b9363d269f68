/*
 * Keeps currency lists in two places: an in-memory store, read and written through its single
 * currencies property, and a database reached through the DAO. Callers work with CurrencyVO
 * objects, while database rows are Currency entities. The two are converted field by field in each
 * direction, and integerPartLimit maps to integerPartLimitWhenEditing.
 */
package ru.renlero.seller_app.currency.data.repository

import app.currency.CurrencyDao
import currency5.CurrencyStore
import app.currency.Currency
import app.currency.mapping.CurrencyMapper
import ru.renlero.seller_app.currency.api.domain.model.CurrencyVO
import repository.CurrencyRepository

internal class CurrencyRepositoryImpl(
    private val currencyDao: CurrencyDao,
    private val currencyInMemoryStorage: CurrencyStore,
    private val currencyMapper: CurrencyMapper
) : CurrencyRepository {

    override fun clearCurrencyList() {
        // Clearing stores an empty list rather than null, so getCurrencies always returns a list.
        currencyInMemoryStorage.currencies = emptyList()
    }

    override fun cacheCurrencies(currencies: List<CurrencyVO>) {
        currencyInMemoryStorage.currencies = currencies
    }

    override fun getCurrencies(): List<CurrencyVO> {
        return currencyInMemoryStorage.currencies
    }

    override suspend fun getCurrencyListDb(): List<CurrencyVO> {
        // A null code or symbol in a row becomes an empty string, while the numeric limits are
        // copied unchanged.
        return currencyDao.getAll().map { currencyEntity: Currency ->
            with(currencyEntity) {
                CurrencyVO(
                    code = code.orEmpty(),
                    symbol = symbol.orEmpty(),
                    integerPartLimitWhenEditing = integerPartLimit,
                    decimalPlaces = decimalPlaces
                )
            }
        }
    }

    override fun clearCurrencyDb() {
        currencyDao.clear()
    }

    override suspend fun insertCurrencyListDb(list: List<CurrencyVO>) {
        // The table is emptied first, so the insert replaces the stored set instead of merging
        // with it; an empty input list leaves the table empty.
        currencyDao.clear()
        currencyDao.insertAll(
            list.map { currencyVo: CurrencyVO ->
                with(currencyVo) {
                    Currency(
                        code = code,
                        symbol = symbol,
                        integerPartLimit = integerPartLimitWhenEditing,
                        decimalPlaces = decimalPlaces
                    )
                }
            }.toTypedArray()
        )
    }
}
