package ru.renlero.seller_app.currency.data.repository

import app.currency.CurrencyDao
import currency5.CurrencyStore
import mapper.CurrencyMapper
import entity.CurrencyEntity
import ru.renlero.seller_app.currency.api.domain.model.CurrencyVO
import repository.CurrencyRepository

/**
 * Holds currencies in two places: an in-memory store read synchronously, and a DAO table read and
 * written from coroutines.
 */
internal class CurrencyRepositoryImpl(
    private val currencyDao: CurrencyDao,
    private val currencyInMemoryStorage: CurrencyStore,
    private val currencyMapper: CurrencyMapper
) : CurrencyRepository {

    override fun clearCurrencyList() {
        currencyInMemoryStorage.currencies = emptyList()
    }

    override fun cacheCurrencies(currencies: List<CurrencyVO>) {
        currencyInMemoryStorage.currencies = currencies
    }

    override fun getCurrencies(): List<CurrencyVO> {
        return currencyInMemoryStorage.currencies
    }

    override suspend fun getCurrencyListDb(): List<CurrencyVO> {
        return currencyDao.getAll().map { currencyEntity: CurrencyEntity ->
            with(currencyEntity) {
                CurrencyVO(
                    code = code,
                    symbol = symbol,
                    integerPartLimitWhenEditing = integerPartLimitWhenEditing,
                    decimalPlaces = decimalPlaces
                )
            }
        }
    }

    override fun clearCurrencyDb() {
        currencyDao.clear()
    }

    override suspend fun insertCurrencyListDb(list: List<CurrencyVO>) {
        // Clearing first makes the table hold exactly the given list, so an empty list leaves it
        // empty.
        currencyDao.clear()
        // The spread turns the mapped list into the vararg array that insertAll takes.
        currencyDao.insertAll(
            *list.map { currencyVo: CurrencyVO ->
                with(currencyVo) {
                    CurrencyEntity(
                        code = code,
                        symbol = symbol,
                        integerPartLimitWhenEditing = integerPartLimitWhenEditing,
                        decimalPlaces = decimalPlaces
                    )
                }
            }.toTypedArray()
        )
    }
}
