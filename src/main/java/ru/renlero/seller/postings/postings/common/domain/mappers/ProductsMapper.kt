/*
 * Holds a PostingDetailMapper and a MoneyFactory, whose currencyHelper is read publicly for
 * product prices.
 */
package ru.renlero.seller.postings.postings.common.domain.mappers

import app.money2.MoneyFactory

class ProductsMapper(
    private val soldaRenMapper: PostingDetailMapper,

    val currencyHelper: MoneyFactory,
)
