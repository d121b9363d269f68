/*
 * Shows a loading placeholder for the attributes dialog made of count skeleton items stacked in
 * one Column.
 */
package ru.renlero.seller_app.core.ui.compose.widget.products

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import ru.renlero.seller_app.core.ui.compose.widget.common.Shimmer
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun AttrsDialogShimmer(
    count: Int
) {
    // Every item is painted with the single brush that Shimmer passes in; the lambda's first
    // argument is ignored.
    Shimmer { _, brush ->
        Column {
            // A count of zero or less draws nothing.
            repeat(count) {
                AttrsDialogItemSkeleton(brush = brush)
            }
        }
    }
}

@Preview(
    showBackground = true,
    showSystemUi = true,
)
@Composable
private fun AttrsDialogShimmerPreview() {
    OzonTheme {
        AttrsDialogShimmer(
            count = 2
        )
    }
}
