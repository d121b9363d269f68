package app.abtesting

import kotlin.collections.builders.ListBuilder

/**
 * Provides all A/B testing info entries collected in one builder.
 */
interface ListProvider {
    val all: ListBuilder<AbTestingInfo>
}
