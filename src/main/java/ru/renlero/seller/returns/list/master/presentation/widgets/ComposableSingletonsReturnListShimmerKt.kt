/*
 * Holds one stored composable lambda that renders ReturnListShimmer without arguments.
 */
package ru.renlero.seller.returns.list.master.presentation.widgets

import androidx.compose.runtime.Composable

internal object ComposableSingletonsReturnListShimmerKt {

    val `lambda-7`: @Composable () -> Unit = {
        ReturnListShimmer()
    }
}
