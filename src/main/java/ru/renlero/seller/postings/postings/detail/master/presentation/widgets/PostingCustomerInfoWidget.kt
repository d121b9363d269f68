/*
 * Builds the customer section of a posting detail screen: a bold heading followed by labelled info
 * blocks for customer name, addressee name, address and comment. Each block is drawn only when its
 * value is neither null nor empty. The phone row is always drawn, between the names and the
 * address. It is delegated to PostingCustomerPhoneWidget with customerPhoneState, and its clicks
 * go to onCustomerPhoneClick.
 */
package ru.renlero.seller.postings.postings.detail.master.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller.postings.postings.detail.master.presentation.model.CustomerPhoneState
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun PostingCustomerInfoWidget(
    customerName: String?,
    addresseeName: String?,
    address: String?,
    comment: String?,
    customerPhoneState: CustomerPhoneState,
    onCustomerPhoneClick: () -> Unit
) {
    // Background comes before padding, so the secondary fill also covers the 16dp side insets.
    Column(
        modifier = Modifier
            .background(OzonTheme.colors.ozBgSecondary, RectangleShape)
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
    ) {
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = stringResource(id = R.string.postings_customer_info_block_label),
            color = OzonTheme.colors.ozTextPrimary,
            style = OzonTheme.typography.bodyLBold
        )

        Spacer(modifier = Modifier.height(12.dp))

        // Each optional block brings its own trailing 16dp spacer, so a missing field leaves no
        // gap. For example, with no customer or addressee name, the phone widget sits 12dp under
        // the heading.
        if (!customerName.isNullOrEmpty()) {
            PostingDetailInfoBlock(
                label = stringResource(id = R.string.postings_customer_name_label),
                text = customerName
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
        if (!addresseeName.isNullOrEmpty()) {
            PostingDetailInfoBlock(
                label = stringResource(id = R.string.postings_addressee_name_label),
                text = addresseeName
            )
            Spacer(modifier = Modifier.height(16.dp))
        }

        // How each phone state is rendered is decided by PostingCustomerPhoneWidget, not here.
        PostingCustomerPhoneWidget(customerPhoneState, onCustomerPhoneClick)

        Spacer(modifier = Modifier.height(16.dp))

        if (!address.isNullOrEmpty()) {
            PostingDetailInfoBlock(
                label = stringResource(id = R.string.postings_customer_address_label),
                text = address
            )
            Spacer(modifier = Modifier.height(16.dp))
        }

        // The last shown block's spacer acts as the section's bottom margin. If both address and
        // comment are empty, the spacer after the phone widget plays that role instead.
        if (!comment.isNullOrEmpty()) {
            PostingDetailInfoBlock(
                label = stringResource(id = R.string.postings_customer_commet_label),
                text = comment
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}


@Preview
@Composable
fun PostingCustomerInfoWidgetPreview() {
    OzonTheme {

    }
}
