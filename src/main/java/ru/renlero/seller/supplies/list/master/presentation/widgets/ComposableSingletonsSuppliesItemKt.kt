/*
 * Holds one preview lambda that stacks SuppliesItem for the neutral, almost-bad, good and bad
 * sample items in a vertically scrollable column. A spacer of height 10 sits between each pair of
 * items, so all item states can be compared side by side in one view.
 */
package ru.renlero.seller.supplies.list.master.presentation.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.renlero.uikit.widgets.columnSpacerHeight

object `ComposableSingletons$SuppliesItemKt` {

    /**
     * Preview content of [SuppliesItem] in every state.
     */
    @JvmField
    val `lambda-1`: @Composable () -> Unit = {
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = {
                SuppliesItem(item = neutralSupplyItem)
                columnSpacerHeight(height = 10.0f)
                SuppliesItem(item = almostBadSupplyItem)
                columnSpacerHeight(height = 10.0f)
                SuppliesItem(item = goodSupplyItem)
                columnSpacerHeight(height = 10.0f)
                SuppliesItem(item = badSupplyItem)
            },
        )
    }
}
