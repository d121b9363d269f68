package ru.renlero.tracker.performance

import okhttp3.Response

/**
 * Reads a response's `Server-Timing` entries (`name;desc=value`) into trace attributes: the cache
 * that answered (`cache`: nginx, cdn or miss) and the edge server's address (`edge`), plus the
 * request id of the `x-o3-trace-id` header.
 */
internal class ServerTimingsParser {

    fun parse(response: Response): List<AttributeValue> {
        val attributes = ArrayList<AttributeValue>()
        response.header("x-o3-trace-id")?.let { attributes.add(RequestId(it)) }
        response.headers("Server-Timing")
            .flatMap { it.split(',') }
            .forEach { entry ->
                val parts = entry.split(';').map { it.trim() }
                val desc = parts.drop(1).firstOrNull { it.startsWith("desc=") }?.removePrefix("desc=")?.trim('"')
                when (parts.first().lowercase()) {
                    "cache" -> attributes.add(
                        StCdnCache(
                            when (desc?.lowercase()) {
                                "nginx" -> CacheResult.NGINX
                                "cdn" -> CacheResult.CDN
                                "miss" -> CacheResult.MISS_ALL
                                else -> CacheResult.CACHE_TYPE_UNKNOWN
                            }
                        )
                    )
                    "edge" -> if (desc != null) attributes.add(StEdgeIp(desc))
                }
            }
        return attributes
    }
}
