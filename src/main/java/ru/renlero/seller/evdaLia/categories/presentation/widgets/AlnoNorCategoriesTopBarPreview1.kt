/*
 * Previews the top bar inside the app theme with a default AlnoNorCategoriesViewState, so the
 * field shows whatever searchQuery defaults to and all actions are discarded.
 */
package ru.renlero.seller.evdaLia.categories.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.seller.evdaLia.categories.presentation.AlnoNorCategoriesViewState
import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
fun AlnoNorCategoriesTopBarPreview() {
    OzonTheme {
        AlnoNorCategoriesTopBar(
            state = AlnoNorCategoriesViewState(),
            onAction = {}
        )
    }
}
