/*
 * Shows one radio button in three theme previews. Each starts from the shared sample and changes
 * only the fields it names, and each is enabled with an action that does nothing.
 */
package ru.renlero.seller.returns.detail.dalreMex.presentation.widgets

import androidx.compose.runtime.Composable
import ru.renlero.uikit.theme.OzonTheme

// The previews of RadioGroupButtonWidget, on sample data with `data` (`value`, `selectedParamValueId`).

@ThemePreviews
@Composable
private fun RadioGroupButtonWidgetPreview() {
    OzonTheme {
        // No value set.
        RadioGroupButtonWidget(data.copy(value = null), true, {})
    }
}

@ThemePreviews
@Composable
private fun RadioGroupButtonWidgetErrorPreview() {
    OzonTheme {
        // Value "1", with the selection left as the sample has it.
        RadioGroupButtonWidget(
            data.copy(value = "1"),
            true,
            {},
        )
    }
}

@ThemePreviews
@Composable
private fun RadioGroupButtonWidgetSelectedPreview() {
    OzonTheme {
        // Checked, with both the selected id and the value set.
        RadioGroupButtonWidget(
            data.copy(
                selectedParamValueId = 1,
                isChecked = true,
                value = "1",
            ),
            true,
            {},
        )
    }
}
