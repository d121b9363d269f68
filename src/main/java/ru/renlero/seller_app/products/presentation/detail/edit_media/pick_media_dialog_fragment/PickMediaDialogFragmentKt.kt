/*
 * Renders PickMediaScreen with the default preview state and a no-op event handler inside the app
 * theme.
 */
package ru.renlero.seller_app.products.presentation.detail.edit_media.pick_media_dialog_fragment

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
internal fun PickMediaScreenPreview() {
    OzonTheme {
        PickMediaScreen(PickMediaStatePreviews.DEFAULT, {})
    }
}
