/*
 * Preview of SwitchBoxContent in the unchecked state, wrapped in OzonTheme so its typography and
 * colors resolve; clicks do nothing.
 */
package ru.renlero.seller.products.editCreate.attrs.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.renlero.uikit.theme.OzonTheme

@Composable
fun SwitchBoxOffPreview() {
    OzonTheme {
        SwitchBoxContent(
            modifier = Modifier,
            title = "Switch box off",
            checked = false,
            onItemClicked = {},
        )
    }
}
