/*
 * Draws the toolbar's close button: an IconButton holding the 16-dp close image from the UI kit,
 * whose press sends Close through EditMediaScreenCloseAction.
 */
package ru.renlero.seller_app.products.presentation.detail.edit_media

import androidx.compose.foundation.Image
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource

import ru.renlero.uikit.R as RUiKitR

internal class EditMediaScreenToolbarIcon(
    private val onEvent: (EditMediaAction) -> Unit
) {

    @Composable
    fun Content() {
            // remember keyed on onEvent gives the button the same click handler across
            // recompositions until the callback changes.
            IconButton(
                onClick = remember(onEvent) { EditMediaScreenCloseAction(onEvent) }
            ) {
                Image(
                    painter = painterResource(RUiKitR.drawable.ic_toolbar_close_16),
                    contentDescription = null
                )
            }

    }
}
