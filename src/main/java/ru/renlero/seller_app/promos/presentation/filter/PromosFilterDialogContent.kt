/*
 * Previews the promo filter screen in the app theme, offering every action type's text resource as
 * an option, with no selection and an empty action handler.
 */
package ru.renlero.seller_app.promos.presentation.filter

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.seller_app.promos.data.model.request.ActionType
import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
private fun PromosFilterScreenPreview() {
    OzonTheme {
        PromosFilterScreen(
            PromosFilterState(
                content = ActionType.values().map { it.textRes },
            ),
        ) { }
    }
}
