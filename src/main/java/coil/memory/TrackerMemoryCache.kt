package coil.memory

import cache.SizeStrategyWrapper
import coil.bitmap.BitmapPool
import coil.request.CachePolicy

/** The tracker's image memory cache (R8-merged): its bitmap pool, read/write policy and size limit. */
class TrackerMemoryCache(
    val bitmapPool: BitmapPool,
    val cachePolicy: CachePolicy,
    val sizeStrategy: SizeStrategyWrapper,
)
