/*
 * Preview of SwitchBoxContent in the checked state, wrapped in OzonTheme so its typography and
 * colors resolve; clicks do nothing.
 */
package ru.renlero.seller.products.editCreate.attrs.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.renlero.uikit.theme.OzonTheme

@Composable
fun SwitchBoxOnPreview() {
    OzonTheme {
        SwitchBoxContent(
            modifier = Modifier,
            title = "Switch box on",
            checked = true,
            onItemClicked = {},
        )
    }
}
