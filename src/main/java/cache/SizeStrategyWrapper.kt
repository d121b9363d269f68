package cache

/** The memory cache's size limit, in bytes. */
class SizeStrategyWrapper(val maxSize: Int)
