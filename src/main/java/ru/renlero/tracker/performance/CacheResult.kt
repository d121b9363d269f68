/*
 * Lists four cache outcomes: NGINX, CDN, unknown cache type, or a miss everywhere.
 */
package ru.renlero.tracker.performance

enum class CacheResult {
    NGINX,
    CDN,
    CACHE_TYPE_UNKNOWN,
    MISS_ALL
}
