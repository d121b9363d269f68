/*
 * Previews the first-step shimmer by rendering the stored shimmer preview lambda inside the app
 * theme.
 */
package ru.renlero.seller.registration2.requisities.firstStep.master.presentation.widget

import androidx.compose.runtime.Composable
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun RequisitesFirstStepShimmerPreview() {
    OzonTheme(content = shimmerPreviewLambda)
}
