/*
 * Holds two preview lambdas: one renders SuppliesListShimmer with a rowCount of 7, the other
 * renders SuppliesScreenShimmer with its defaults.
 */
package ru.renlero.seller.supplies.list.master.presentation.widgets

import androidx.compose.runtime.Composable

object `ComposableSingletons$SuppliesListShimmerKt` {

    /**
     * Preview content of [SuppliesListShimmer].
     */
    @JvmField
    val `lambda-1`: @Composable () -> Unit = {
        SuppliesListShimmer(rowCount = 7)
    }

    /**
     * Preview content of [SuppliesScreenShimmer].
     */
    @JvmField
    val `lambda-2`: @Composable () -> Unit = {
        SuppliesScreenShimmer()
    }
}
