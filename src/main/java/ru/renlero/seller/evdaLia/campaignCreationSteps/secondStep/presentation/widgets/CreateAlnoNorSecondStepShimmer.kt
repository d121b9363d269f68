/*
 * Shows a loading placeholder for the second step inside the theme.
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.secondStep.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.renlero.seller_app.core.ui.compose.widget.common.Shimmer
import ru.renlero.uikit.theme.OzonTheme

@Composable
internal fun CreateAlnoNorSecondStepShimmer(
    modifier: Modifier = Modifier
) {
    // The content lambda is empty, so apart from the caller's modifier, what appears comes only
    // from Shimmer itself.
    Shimmer(
        modifier = modifier,
    ) { _, _ ->

    }
}

@Composable
private fun CreateAlnoNorSecondStepShimmerPreview() {
    OzonTheme {
        CreateAlnoNorSecondStepShimmer()
    }
}
