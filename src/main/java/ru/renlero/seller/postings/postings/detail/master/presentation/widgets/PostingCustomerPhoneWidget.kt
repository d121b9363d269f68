/*
 * Shows the customer-phone block of a posting detail screen: a secondary label, an 8-unit spacer,
 * then content picked by the state's mode. Loading shows a spinner in a pill. NotRequested and
 * GotPhone show the state's text label in a tappable pill. NoPhone shows plain text with a
 * tappable info icon. Every tap goes to the one onPhoneClick callback, so the caller decides from
 * its own state what a tap means.
 */
package ru.renlero.seller.postings.postings.detail.master.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller.postings.postings.detail.master.presentation.model.CustomerPhoneState
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.columnSpacerHeight

/**
 * Holds no state of its own and redraws from customerPhoneState alone. The host must supply a new
 * state for the display to change.
 */
@Composable
fun PostingCustomerPhoneWidget(
    customerPhoneState: CustomerPhoneState,
    onPhoneClick: () -> Unit,
) {
    Column(
        modifier = Modifier.background(
            OzonTheme.colors.ozBgSecondary
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.postings_customer_phone_label),
            style = OzonTheme.typography.bodyM,
            color = OzonTheme.colors.ozTextSecondary,
        )
        columnSpacerHeight(8f)

        // Only the four modes named in the branches below draw anything under the label. The rest
        // of the block stays the same in every mode.
        when (customerPhoneState.mode) {
            CustomerPhoneState.CustomerPhoneMode.Loading -> {
                // The loading pill uses the same shape and the same 86×32 dp minimum size as the
                // tappable pill. The block keeps its footprint when it switches into or out of
                // loading. It has no clickable, so taps do nothing while loading.
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .background(
                            OzonTheme.colors.ozCtrlPrimaryPale
                        )
                        .defaultMinSize(minWidth = 86.dp, minHeight = 32.dp)
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .size(20.dp)
                            .align(Alignment.Center),
                        color = OzonTheme.colors.ozAccentPrimary,
                        strokeWidth = 2.dp,
                    )
                }
            }

            CustomerPhoneState.CustomerPhoneMode.NotRequested,
            CustomerPhoneState.CustomerPhoneMode.GotPhone -> {
                // Modifier order matters here. Clip comes before clickable, so the press ripple
                // stays inside the 8 dp rounded corners. The background follows clickable within
                // the same clipped area. NotRequested and GotPhone share this pill, and only
                // textLabel tells them apart.
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .clickable {
                            onPhoneClick()
                        }
                        .background(
                            OzonTheme.colors.ozCtrlPrimaryPale
                        )
                        .defaultMinSize(minWidth = 86.dp, minHeight = 32.dp)
                ) {
                    // Padding of 12 dp and 7 dp sits inside the 86×32 dp minimum. A short label is
                    // centred in the minimum box, and a long one grows the pill beyond it.
                    Text(
                        text = customerPhoneState.textLabel.resolveCompose(),
                        modifier = Modifier
                            .padding(horizontal = 12.dp, vertical = 7.dp)
                            .align(Alignment.Center),
                        color = OzonTheme.colors.ozTextAction,
                        style = OzonTheme.typography.bodyMBold
                    )
                }
            }

            // No pill is drawn here. The text itself cannot be tapped, so the icon is the only
            // touch target in this mode.
            CustomerPhoneState.CustomerPhoneMode.NoPhone -> {
                Row {
                    Text(
                        text = customerPhoneState.textLabel.resolveCompose(),
                        color = OzonTheme.colors.ozTextPrimary,
                        style = OzonTheme.typography.bodyM,
                    )
                    // Padding is applied before clickable, so the 2 dp side gaps are outside the
                    // touch area. A null contentDescription leaves the icon without a label for
                    // screen readers.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_m_info_filled),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(horizontal = 2.dp)
                            .clickable { onPhoneClick() }
                            .align(Alignment.CenterVertically),
                        tint = OzonTheme.colors.ozTextQuaternary
                    )
                }
            }
        }
    }
}

/**
 * Each preview builds CustomerPhoneState from its mode alone, so textLabel comes from the
 * constructor's default. The four previews together cover the four modes handled above.
 */
@Preview
@Composable
private fun PostingCustomerPhoneWidgetPreview() {
    OzonTheme {
        PostingCustomerPhoneWidget(
            customerPhoneState = CustomerPhoneState(mode = CustomerPhoneState.CustomerPhoneMode.GotPhone),
            onPhoneClick = {},
        )
    }
}

@Preview
@Composable
private fun PostingCustomerPhoneWidgetPhoneHiddenPreview() {
    OzonTheme {
        PostingCustomerPhoneWidget(
            customerPhoneState = CustomerPhoneState(mode = CustomerPhoneState.CustomerPhoneMode.NotRequested),
            onPhoneClick = {},
        )
    }
}

@Preview
@Composable
private fun PostingCustomerPhoneWidgetPhoneLoadingPreview() {
    OzonTheme {
        PostingCustomerPhoneWidget(
            customerPhoneState = CustomerPhoneState(mode = CustomerPhoneState.CustomerPhoneMode.Loading),
            onPhoneClick = {},
        )
    }
}

@Preview
@Composable
private fun PostingCustomerPhoneWidgetNoPhonePreview() {
    OzonTheme {
        PostingCustomerPhoneWidget(
            customerPhoneState = CustomerPhoneState(mode = CustomerPhoneState.CustomerPhoneMode.NoPhone),
            onPhoneClick = {},
        )
    }
}
