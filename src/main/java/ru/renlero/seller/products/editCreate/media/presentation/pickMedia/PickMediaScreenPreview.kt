/*
 * Shows the menu in the app theme with the fixed five-item state, and every action is ignored.
 */
package ru.renlero.seller.products.editCreate.media.presentation.pickMedia

import androidx.compose.runtime.Composable
import ru.renlero.uikit.theme.OzonTheme

@Composable
internal fun PickMediaScreenPreview() {
    OzonTheme {
        PickMediaScreen(PickMediaItems.items, {})
    }
}
