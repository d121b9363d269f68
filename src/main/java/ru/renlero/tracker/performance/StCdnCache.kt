/*
 * Carries a CacheResult so a trace can record it as an attribute.
 */
package ru.renlero.tracker.performance

public data class StCdnCache(
    val type: CacheResult
) : AttributeValue()
