package ru.renlero.seller.returns.detail.master.domain.usecases

import visual.layout.DalreMexHolder

/**
 * Wraps a DalreMexHolder, exposed unchanged through the cache property.
 */
class CacheHolder(
    val cache: DalreMexHolder
)
