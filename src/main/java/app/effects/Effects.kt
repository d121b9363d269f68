/*
 * Bundles two handler sets and an empty-state holder, and each instance also creates its own
 * buffer and cache handlers.
 */
package app.effects

import app.buffer.BufferEffectHandler
import app.cache.CacheEffectHandler

class Effects(
    val firstHandlers: EffectHandlers,
    val secondHandlers: EffectHandlers,
    val emptyState: EmptyStateHolder,
) {
    val buffer = BufferEffectHandler()
    val cache = CacheEffectHandler()
}
