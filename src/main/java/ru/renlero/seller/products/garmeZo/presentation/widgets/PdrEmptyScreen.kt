/*
 * Shows an empty-state message inside a parent Column, with a centered illustration, title and
 * subtitle, and a full-width button below them. The message column takes all leftover height,
 * which centers the message and pushes the button to the bottom. Pressing the button sends
 * NavigateToProducts with a null argument through onAction.
 */
package ru.renlero.seller.products.garmeZo.presentation.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.renlero.seller.products.garmeZo.presentation.GarmeZoAction
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonLWithSubtitle
import ru.renlero.uikit.widgets.SpacerHeight

@Composable
fun ColumnScope.PdrEmptyScreen(onAction: (GarmeZoAction) -> Unit) {
    // padding(32.dp, 0.dp) means 32dp horizontal and 0dp vertical. weight(1f, true) comes from the
    // ColumnScope receiver, which is why this is an extension function.
    Column(
        modifier = Modifier
            .padding(32.dp, 0.dp)
            .weight(1f, true),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // A null contentDescription leaves the image out of accessibility, since the texts carry
        // the meaning.
        Image(painter = painterResource(id = R.drawable.img_empty_based), contentDescription = null)

        SpacerHeight(8.dp)

        Text(
            text = stringResource(R.string.price_defect_rate_empty_products_title),
            style = OzonTheme.typography.bodyXLBold,
            color = OzonTheme.colors.ozTextPrimary,
        )

        SpacerHeight(12.dp)

        // The subtitle sets TextAlign.Center so wrapped lines stay centered, not just the text
        // block.
        Text(
            text = stringResource(R.string.price_defect_rate_empty_products_subtitle),
            style = OzonTheme.typography.bodyM,
            textAlign = TextAlign.Center,
            color = OzonTheme.colors.ozTextPrimary,
        )
    }
    // The button sits outside the weighted Column, so it keeps its natural height below the
    // message.
    AppButtonLWithSubtitle(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth(),
        text = stringResource(R.string.price_defect_rate_go_to_products),
        onClick = { onAction(GarmeZoAction.NavigateToProducts(null)) }
    )
}
