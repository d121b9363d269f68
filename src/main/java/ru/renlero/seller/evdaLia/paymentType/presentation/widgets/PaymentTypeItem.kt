/*
 * Draws one payment-type row, with a label and a secondary description from the item's string
 * resources on the left and, for enabled items, a radio button on the right. Selection is not held
 * here: the caller passes isSelected, and each tap reports the item through onItemClick. isEnabled
 * only changes the text padding and whether the radio shows, so the row stays clickable either
 * way.
 */
package ru.renlero.seller.evdaLia.paymentType.presentation.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation.model.PaymentMethodTypeVO
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.RadioButton

@Composable
fun PaymentTypeItem(
    modifier: Modifier = Modifier,
    item: PaymentMethodTypeVO,
    isSelected: Boolean = false,
    isEnabled: Boolean = true,
    onItemClick: (PaymentMethodTypeVO) -> Unit,
) {

    // clickable comes before padding, so the tap area also covers the 16dp and 8dp padding around
    // the content.
    Row(
        modifier = modifier
            .fillMaxSize()
            .clickable {
                onItemClick(item)
            }
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,

        ) {

        // The weight with fill set to true gives the text the width left after the radio button,
        // so long text wraps instead of pushing the button out.
        Column(
            modifier = Modifier.weight(1f, true),
            horizontalAlignment = Alignment.Start

        ) {

            // The end gap is 10dp next to a radio button and 16dp when none is shown.
            Text(
                modifier = Modifier.padding(end = if (isEnabled) 10.dp else 16.dp),
                text = stringResource(item.labelResId),
                style = OzonTheme.typography.bodyL
            )

            Text(
                modifier = Modifier
                    .padding(top = 2.dp, end = if (isEnabled) 10.dp else 16.dp),
                text = stringResource(item.descriptionResId),
                style = OzonTheme.typography.bodyM,
                color = OzonTheme.colors.ozTextSecondary
            )
        }
        // The radio button is only shown for selectable items
        if (isEnabled) {
            // The radio gets no click handler of its own, so the row's click is the only way to
            // change the selection.
            RadioButton(
                modifier = Modifier.align(Alignment.CenterVertically),
                selected = isSelected
            )
        }
    }
}

@Preview(showBackground = true, showSystemUi = false)
@Composable
fun PaymentTypeItemPreview() {
    OzonTheme {
        Column(horizontalAlignment = Alignment.Start) {
            // This uses the defaults, unselected and enabled, so the preview shows an empty radio
            // next to a row with none.
            PaymentTypeItem(
                onItemClick = {},
                item = PaymentMethodTypeVO.FOR_VIEWS
            )

            PaymentTypeItem(
                onItemClick = {},
                item = PaymentMethodTypeVO.FOR_CLICKS,
                isEnabled = false
            )
        }

    }
}
