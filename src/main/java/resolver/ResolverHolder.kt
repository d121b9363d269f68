/*
 * Exposes the given resolver list as resolvers and calls b() on the storage manager during
 * construction.
 */
package resolver

import kotlin.reflect.jvm.internal.impl.storage.k_2

internal class ResolverHolder(
    storageManager: k_2,
    samWithReceiverResolvers: List<Any>,
) : SamWithReceiverResolver {
    val resolvers: Iterable<Any> = samWithReceiverResolvers

    init {
        storageManager.b()
    }
}
