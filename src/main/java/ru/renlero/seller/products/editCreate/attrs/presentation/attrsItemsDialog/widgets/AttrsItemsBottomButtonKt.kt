/*
 * A bottom bar for confirming a choice: a column on the secondary background colour holds a
 * separator line, a vertical spacer and a full-width button whose title comes from a string
 * resource. The caller supplies the click handler and can add its own modifiers to the outer
 * column.
 */
package ru.renlero.seller.products.editCreate.attrs.presentation.attrsItemsDialog.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonLWithSubtitle
import ru.renlero.uikit.widgets.SpacerH

@Composable
internal fun AttrsItemsBottomButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The background is chained after the caller's modifier, so it fills whatever size and padding
    // the caller set.
    Column(modifier = modifier.background(OzonTheme.colors.ozBgSecondary)) {

        Divider(color = OzonTheme.colors.ozSeparator)

        SpacerH()
        // The button has 16dp padding at the sides and bottom but none at the top, because the
        // spacer above already separates it from the divider.
        AppButtonLWithSubtitle(
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            title = stringResource(R.string.product_detail_edit_done_button_label),
            onClick = onClick,
        )
    }
}
