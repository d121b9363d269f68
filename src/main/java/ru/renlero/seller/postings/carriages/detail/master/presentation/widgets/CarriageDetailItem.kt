/*
 * Draws one posting row of a carriage detail list as a Compose column: a title of up to two lines,
 * an optional subtitle with a quantity, the posting number, and an optional disclaimer in the
 * negative control colour. A tap anywhere on the row sends CarriageAction.OnPostingClicked with
 * the postingId to the caller's onAction, so the row holds no state and leaves the handling to the
 * caller. Optional lines vanish together with their spacers when their data is missing.
 */
package ru.renlero.seller.postings.carriages.detail.master.presentation.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import carriage.CarriageAction
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.HorizontalSpacer
import ru.renlero.uikit.widgets.VerticalSpacer
import app.core.time.UiText

@Composable
fun CarriageDetailItem(
    postingId: String,
    title: String,
    subtitle: String? = null,
    quantity: Int? = null,
    disclaimer: UiText = UiText.EMPTY,
    onAction: (action: CarriageAction) -> Unit,
) {
    Column(
        Modifier
            .fillMaxWidth()
            .clickable { onAction.invoke(CarriageAction.OnPostingClicked(postingId)) }
            .padding(horizontal = 16.dp)
    ) {
        VerticalSpacer(20.dp)

        Text(
            text = title,
            style = OzonTheme.typography.bodyLBold,
            color = OzonTheme.colors.ozTextPrimary,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )

        VerticalSpacer(4.dp)

        // Both parts are needed: a subtitle with quantity 0 still shows the row, but a null
        // quantity or a blank subtitle hides it along with its 4 dp spacer.
        if (!subtitle.isNullOrBlank() && quantity != null) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = subtitle,
                    style = OzonTheme.typography.bodyM,
                    color = OzonTheme.colors.ozTextPrimary
                )
                HorizontalSpacer(8.dp)
                Text(
                    text = stringResource(R.string.posting_detail_product_quantity_placeholder, quantity),
                    style = OzonTheme.typography.bodyLBold,
                    color = OzonTheme.colors.ozTextPrimary
                )
            }

            VerticalSpacer(4.dp)
        }

        Text(
            text = stringResource(R.string.posting_id_number_label, postingId),
            style = OzonTheme.typography.bodyM,
            color = OzonTheme.colors.ozTextSecondary,
        )

        // Shown only when the resolved text is non-blank, and the 4 dp gap above it goes with it.
        if(!disclaimer.resolveCompose().isBlank()) {
            VerticalSpacer(4.dp)
            Text(
                text = disclaimer.resolveCompose(),
                style = OzonTheme.typography.bodyM,
                color = OzonTheme.colors.ozCtrlNegative,
            )
        }

        VerticalSpacer(20.dp)
    }
}

@Preview
@Composable
private fun CarriageDetailItemPreview() {
    OzonTheme {

    }
}
