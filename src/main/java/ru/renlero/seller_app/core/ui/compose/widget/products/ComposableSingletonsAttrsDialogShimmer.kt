/*
 * Keeps one composable lambda in a static field; it renders AttrsDialogShimmer with count set to
 * five.
 */
package ru.renlero.seller_app.core.ui.compose.widget.products

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsAttrsDialogShimmer {
    @JvmField
    val `lambda-1` = composableLambdaInstance(824361462, false, @Composable {
        AttrsDialogShimmer(count = 5)
    })
}
