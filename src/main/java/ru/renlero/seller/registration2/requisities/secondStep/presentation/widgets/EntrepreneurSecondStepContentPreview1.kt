/*
 * Design-time preview that renders the entrepreneur step inside the app theme, with
 * default-constructed data and an action handler that ignores every event.
 */
package ru.renlero.seller.registration2.requisities.secondStep.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import requisites3.RequisitesSecondStepData
import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
private fun EntrepreneurSecondStepContentPreview() {
    OzonTheme {
        EntrepreneurSecondStepContent(
            content = RequisitesSecondStepData(),
            onAction = {},
        )
    }
}
