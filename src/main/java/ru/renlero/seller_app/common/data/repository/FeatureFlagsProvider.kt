/*
 * Gathers the feature-flag enums of four modules into one list. Each read of all rebuilds that
 * list and validates it, and the read fails if two entries share a title.
 */
package ru.renlero.seller_app.common.data.repository

import app.abtesting.AbTestingInfo
import app.abtesting.ListProvider
import ru.renlero.seller.calviLor.api.core.GrowthFeatureFlags
import ru.renlero.seller.operationsStream.api.core.OperationsFeatureFlags
import ru.renlero.seller.productsStream.api.core.ProductsFeatureFlags
import ru.renlero.seller_app.platform_stream.api.feature_toggles.PlatformFeatureFlags

internal class FeatureFlagsProvider : ListProvider {
    override val all: List<AbTestingInfo>
        get() =
            buildList<AbTestingInfo> {
                addAll(GrowthFeatureFlags.values())
                addAll(OperationsFeatureFlags.values())
                addAll(PlatformFeatureFlags.values())
                addAll(ProductsFeatureFlags.values())
            }.also {
                // Compares each flag with every later one, so 4 flags take 6 comparisons and n
                // flags take n(n-1)/2, repeated on every read. The first pair with equal
                // getTitle() values makes check throw IllegalStateException.
                it.forEachIndexed { index, one ->
                    it.drop(index + 1).forEach { other ->
                        check(one.getTitle() != other.getTitle()) {
                            "Не может быть два фича-флага с одинаковым keyName: $one и $other"
                        }
                    }
                }
            }
}
