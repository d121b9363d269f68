/*
 * Shows SearchWithFiltersPreviewContent inside the app theme so the IDE can render it as a
 * preview.
 */
package ru.renlero.seller.products.list.productList.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
fun SearchWithFiltersPreview() {
	OzonTheme {
		SearchWithFiltersPreviewContent()
	}
}
