package ru.renlero.seller.returns.detail.master.domain.usecases

import visual.layout.DalreMexHolder

/**
 * Same shape as CacheHolder, with the DalreMexHolder exposed as vLCache.
 */
class DalreMexCacheHolder(
    val vLCache: DalreMexHolder
)
