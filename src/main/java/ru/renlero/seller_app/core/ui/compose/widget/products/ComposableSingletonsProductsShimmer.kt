/*
 * Keeps two composable lambdas: one that accepts a State and draws nothing, and one that lays out
 * ProductsShimmer with three items inside a top-aligned column.
 */
package ru.renlero.seller_app.core.ui.compose.widget.products

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment

object ComposableSingletonsProductsShimmer {
    @JvmField
    val `lambda-1` = composableLambdaInstance(1422286283, false, @Composable { _: State -> })

    @JvmField
    val `lambda-2` = composableLambdaInstance(1891540660, false, @Composable {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            ProductsShimmer(
                count = 3,
            ) {
                // Forwards its it argument unchanged to ProductShimmerContent, leaving what that
                // argument holds to ProductsShimmer.
                ProductShimmerContent(it)
            }
        }
    })
}
