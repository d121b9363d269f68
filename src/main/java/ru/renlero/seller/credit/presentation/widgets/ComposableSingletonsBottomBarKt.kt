/*
 * Holds a stored composable lambda that draws BottomBar inside a plain Box, passing a no-op
 * lambda.
 */
package ru.renlero.seller.credit.presentation.widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal val bottomBarLambda1: @Composable () -> Unit = {
    Box(modifier = Modifier) {
        BottomBar(
            {},
        )
    }
}
