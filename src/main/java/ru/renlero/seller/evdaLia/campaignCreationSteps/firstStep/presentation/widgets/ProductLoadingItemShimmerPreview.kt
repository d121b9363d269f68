/*
 * Previews ProductLoadingItemShimmer with withActions set to true, wrapped in Shimmer inside the
 * app theme.
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.seller_app.core.ui.compose.widget.common.Shimmer
import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
private fun ProductLoadingItemShimmerPreview() {
    OzonTheme {
        Shimmer {
            ProductLoadingItemShimmer(withActions = true)
        }
    }
}
