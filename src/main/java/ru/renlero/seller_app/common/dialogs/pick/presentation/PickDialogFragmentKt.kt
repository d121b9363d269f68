/*
 * Preview of the pick dialog screen: mock title and options inside the app theme, with no-op
 * callbacks, so no fragment or view model is needed.
 */
package ru.renlero.seller_app.common.dialogs.pick.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.seller_app.common.dialogs.pick.presentation.widget.mockDialog
import ru.renlero.uikit.theme.OzonTheme

@Composable
@Preview
fun OptionsDialogFragmentPreview() {
    OzonTheme {
        PickDialogScreen(
            mockDialog.title,
            mockDialog.optionsList,
            onCloseClicked = {},
            onItemClicked = {}
        )
    }
}
