/*
 * Shows a centred empty-list message: a bold title chosen by the screen type, two lines of body
 * text, and a tappable text that acts as a button. Only the title depends on
 * editBarcodesScreenType; the other texts come from fixed string resources. It holds no state of
 * its own, so the caller decides what the tap does through onButtonClick.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation.editBarcodes.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.renlero.seller.products.editCreate.barcode.presentation.editBarcodes.model.EditBarcodesScreenType
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

@Composable
internal fun EmptyListBarcodes(
    modifier: Modifier = Modifier,
    editBarcodesScreenType: EditBarcodesScreenType,
    onButtonClick: () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The screen type supplies this title's string resource id, so each screen type can have
        // its own heading.
        Text(
            modifier = Modifier,
            text = stringResource(editBarcodesScreenType.getEmptyListTitleId()),
            textAlign = TextAlign.Center,
            color = OzonTheme.colors.ozTextPrimary,
            style = OzonTheme.typography.bodyLBold,
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            modifier = Modifier,
            text = stringResource(R.string.barcodes_empty_list_title),
            textAlign = TextAlign.Center,
            color = OzonTheme.colors.ozTextPrimary,
            style = OzonTheme.typography.bodyM,
        )
        // This 24-dp gap is wider than the 8-dp and 15-dp ones around it. It splits the texts into
        // a title pair and a subtitle-plus-action pair.
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            modifier = Modifier,
            text = stringResource(R.string.barcodes_empty_list_subtitle),
            textAlign = TextAlign.Center,
            color = OzonTheme.colors.ozTextPrimary,
            style = OzonTheme.typography.bodyM,
        )
        Spacer(modifier = Modifier.height(15.dp))
        // This text acts as the button. Because no ripple is drawn, its action colour and bold
        // style are what mark it as tappable.
        Text(
            // Clickable without a ripple indication
            modifier = Modifier.composed {
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    enabled = true,
                    onClick = { onButtonClick() },
                )
            },
            text = stringResource(R.string.barcodes_empty_list_button),
            textAlign = TextAlign.Center,
            color = OzonTheme.colors.ozTextAction,
            style = OzonTheme.typography.bodyMBold,
        )
    }
}
