/*
 * Shows BrandRow inside the app theme with preview sample data and a handler that ignores every
 * action.
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.thirdStep.presentation.widgets

import androidx.compose.runtime.Composable

import ru.renlero.seller.evdaLia.campaignCreationSteps.thirdStep.presentation.ThirdStepPreviews
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun BrandRowPreview() {
    OzonTheme {
        BrandRow(data = ThirdStepPreviews.createPreviewData(), onAction = {})
    }
}
