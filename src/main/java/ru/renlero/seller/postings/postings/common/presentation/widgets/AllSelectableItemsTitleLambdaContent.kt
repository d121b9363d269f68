/*
 * Renders two AllSelectableItemsTitle calls stacked in a column, each with a fixed sample title
 * and its own do-nothing click object. The preview path reaches it through the stored composable
 * lambda.
 */
package ru.renlero.seller.postings.postings.common.presentation.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object AllSelectableItemsTitleLambdaContent {

    @Composable
    operator fun invoke() {
        Column {
            AllSelectableItemsTitle(
                title = "Все склады",
                onClick = AllSelectableItemsTitleFirstNoOp
            )

            // A 16 dp spacer keeps the two sample titles apart vertically.
            Spacer(modifier = Modifier.size(16.dp))

            AllSelectableItemsTitle(
                title = "Все статусы",
                onClick = AllSelectableItemsTitleSecondNoOp
            )
        }
    }
}
