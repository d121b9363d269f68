/*
 * Draws the product editing screen in the app theme in its loaded state. It uses the mock product
 * and conditions, with no errors, no initial loading or error, no save or delete in progress, and
 * actions ignored.
 */
package ru.renlero.seller.promos.editing.master.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme

@Preview(name = "EditPromoProductScreen дефолтное состояние", showBackground = true)
@Composable
private fun EditPromoProductScreenPreview() {
    OzonTheme {
        EditPromoProductScreen(
            state = EditPromoProductViewState(
                isInitialLoading = false,
                isInitialError = false,
                promoProduct = editPromoProductMockProduct(),
                conditions = editPromoProductMockConditions(),
                errors = null,
                isDeleteIsProgress = false,
                isSaveIsProgress = false,
            ),
            onAction = {},
        )
    }
}
