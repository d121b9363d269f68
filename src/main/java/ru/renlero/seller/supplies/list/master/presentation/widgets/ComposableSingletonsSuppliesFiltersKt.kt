/*
 * Holds the shared composable lambdas for the supplies filters: one emits a 16-wide spacer inside
 * a lazy item, the other previews SuppliesFilters with the sample statuses and an ignored change
 * callback.
 */
package ru.renlero.seller.supplies.list.master.presentation.widgets

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ru.renlero.uikit.widgets.lazyItemSpacerWidth

object `ComposableSingletons$SuppliesFiltersKt` {

    /**
     * Spacer item content used by [SuppliesFilters].
     */
    @JvmField
    val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
        lazyItemSpacerWidth(16f)
    }

    /**
     * Preview content of [SuppliesFilters].
     */
    @JvmField
    val `lambda-2`: @Composable () -> Unit = {
        SuppliesFilters(statuses = supplyStatuses, onChange = {})
    }
}
