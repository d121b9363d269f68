/*
 * Wraps a PostingMultiSelectCache in a holder that exposes it as a read-only property.
 */
package print

import multiselectcache.PostingMultiSelectCache

class CacheHolder(val cache: PostingMultiSelectCache)
