/*
 * Keeps one composable lambda that stacks four CellConstructor cells top to bottom and
 * start-aligned, so the selected, unselected and compensation variants appear side by side.
 */
package ru.renlero.seller_app.core.ui.compose.widget.products

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment

object ComposableSingletonsCellConstructor {
    @JvmField
    val `lambda-1` = composableLambdaInstance(-1488426787, false, @Composable {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            CellConstructor(
                title = "10%",
                selected = false,
            )
            // This is the only cell passed selected = true, so exactly one option appears chosen.
            CellConstructor(
                title = "20%",
                selected = true,
            )
            CellConstructor(
                title = "Не облагается",
                selected = false,
            )
            // This is the only cell that sets compensation; the other three omit it and use its
            // default.
            CellConstructor(
                title = "1%",
                selected = false,
                compensation = true,
            )
        }
    })
}
