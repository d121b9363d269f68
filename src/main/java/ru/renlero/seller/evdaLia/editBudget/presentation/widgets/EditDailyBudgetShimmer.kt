/*
 * Wraps the shared Shimmer widget for the budget editor and passes the caller's modifier straight
 * through to it, with a preview inside the app theme.
 */
package ru.renlero.seller.evdaLia.editBudget.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.seller_app.core.ui.compose.widget.common.Shimmer
import ru.renlero.uikit.theme.OzonTheme

@Composable
internal fun EditDailyBudgetShimmer(modifier: Modifier = Modifier) {
    Shimmer(modifier = modifier) { _, _ ->
    }
}

@Preview
@Composable
private fun EditDailyBudgetShimmerPreview() {
    OzonTheme {
        EditDailyBudgetShimmer()
    }
}
