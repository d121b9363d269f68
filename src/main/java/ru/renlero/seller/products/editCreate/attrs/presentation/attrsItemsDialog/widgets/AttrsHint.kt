package ru.renlero.seller.products.editCreate.attrs.presentation.attrsItemsDialog.widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.theme.OzonTheme

/**
 * The hint in front of an attribute value's row; a null hint draws nothing.
 */
@Composable
fun AttrsHint(hint: String?) {
    if (hint != null) {
        Text(
            text = hint,
            modifier = Modifier.padding(end = 8.dp),
            color = OzonTheme.colors.ozTextSecondary,
            style = OzonTheme.typography.bodyM
        )
    }
}
