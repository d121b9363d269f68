/*
 * Shows AlertDialogTest inside the app theme as a standalone preview of the alert dialog.
 */
package ru.renlero.seller_app.golden_feature.implementation.presentation.o3tea.goldenFeature2

import androidx.compose.runtime.Composable
import ru.renlero.uikit.theme.OzonTheme

@Composable
internal fun AlertDialogPreview() {
    OzonTheme {
        AlertDialogTest()
    }
}
