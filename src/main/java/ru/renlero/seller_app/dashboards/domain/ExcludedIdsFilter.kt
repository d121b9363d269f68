/*
 * Predicate that keeps a banner only when its id is not in the given set of excluded ids.
 */
package ru.renlero.seller_app.dashboards.domain

import ru.renlero.seller_app.dashboards.domain.model.Banner

internal class ExcludedIdsFilter(private val excludedIds: Set<String>) : (Banner) -> Boolean {
    override operator fun invoke(banner: Banner): Boolean =
        !excludedIds.contains(banner.id)

}
