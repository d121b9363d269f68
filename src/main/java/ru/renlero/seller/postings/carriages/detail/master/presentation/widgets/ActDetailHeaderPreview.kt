/*
 * Renders a design-time preview of the carriage detail header in eight variants, stacked in a
 * scrollable column with thick dividers between them. Each variant passes a different mix of
 * status, status colour, disclaimer preset, cargo count and error-switch flags to
 * CarriageDetailHeader. One remembered boolean feeds all four switch-bearing variants, and their
 * callbacks flip it. Toggling any one of those switches therefore recomposes and flips all four
 * together. No variant passes a barcode, so the barcode block is never shown here.
 */
package ru.renlero.seller.postings.carriages.detail.master.presentation.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.DisclaimerPreset
import ru.renlero.seller_app.R

/**
 * The variants walk through formed, in-forming and error statuses. Each status is crossed with a
 * disclaimer, cargo places and the error switch.
 */
@Preview
@Composable
fun ActDetailHeaderPreview() {
    // The disclaimer string is resolved once and reused by the four disclaimer variants. The
    // switchOn flag below survives the recompositions that its own toggling triggers.
    val disclaimerText = stringResource(R.string.postings_change_status_to_3050_delivering_dialog_description)
    // Shared by every header that shows the switch
    var switchOn by remember { mutableStateOf(false) }
    // Headers and dividers read colours from OzonTheme, so all of them sit inside this theme
    // block.
    OzonTheme {
        // With eight headers stacked, the preview can be taller than the viewport, and vertical
        // scroll keeps the lower variants reachable.
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Formed carriage, no error mode
            CarriageDetailHeader(
                statusText = stringResource(R.string.carriage_detail_status_formed_label),
                statusColor = OzonTheme.colors.ozGreenBrandPale,
                onlyErrorSwitchAction = {},
            )
            // A 5 dp divider in ozBgPrimary separates one variant from the next, against the
            // header's ozBgSecondary background.
            Divider(thickness = 5.dp, color = OzonTheme.colors.ozBgPrimary)

            // Formed with disclaimer
            CarriageDetailHeader(
                statusText = stringResource(R.string.carriage_detail_status_formed_label),
                statusColor = OzonTheme.colors.ozGreenBrandPale,
                disclaimerPresent = DisclaimerPreset.POSITIVE,
                disclaimerIconRes = R.drawable.ic_info_24,
                disclaimerText = disclaimerText,
                onlyErrorSwitchAction = {},
            )
            Divider(thickness = 5.dp, color = OzonTheme.colors.ozBgPrimary)

            // Error with switch
            CarriageDetailHeader(
                statusText = stringResource(R.string.carriage_detail_status_error_label),
                statusColor = OzonTheme.colors.ozRedPale,
                onlyErrorState = true,
                onlyErrorChecked = switchOn,
                onlyErrorSwitchAction = { switchOn = !switchOn },
                onCopyIds = {},
            )
            // The switch variants pass onCopyIds but leave postingNumbers at its blank default.
            // Because the header also requires non-blank numbers, the copy button stays hidden in
            // every variant here.
            Divider(thickness = 5.dp, color = OzonTheme.colors.ozBgPrimary)

            // In forming with disclaimer and switch
            CarriageDetailHeader(
                statusText = stringResource(R.string.carriage_detail_status_in_forming_label),
                statusColor = OzonTheme.colors.ozBluePale,
                disclaimerPresent = DisclaimerPreset.NEGATIVE,
                disclaimerIconRes = R.drawable.ic_info_24,
                disclaimerText = disclaimerText,
                onlyErrorState = true,
                onlyErrorChecked = switchOn,
                onlyErrorSwitchAction = { switchOn = !switchOn },
                onCopyIds = {},
            )
            // This variant shows the disclaimer only because preset, icon and text are all
            // supplied. Dropping any one of them hides the whole block.
            Divider(thickness = 5.dp, color = OzonTheme.colors.ozBgPrimary)

            // Formed with cargo places
            CarriageDetailHeader(
                statusText = stringResource(R.string.carriage_detail_status_formed_label),
                statusColor = OzonTheme.colors.ozGreenBrandPale,
                cargoPlacesCount = 5,
                onlyErrorSwitchAction = {},
            )
            // A count of 5 is above zero, so the cargo places line renders. A null or zero count
            // would skip it.
            Divider(thickness = 5.dp, color = OzonTheme.colors.ozBgPrimary)

            // Formed with cargo places and disclaimer
            CarriageDetailHeader(
                statusText = stringResource(R.string.carriage_detail_status_formed_label),
                statusColor = OzonTheme.colors.ozGreenBrandPale,
                cargoPlacesCount = 5,
                disclaimerPresent = DisclaimerPreset.POSITIVE,
                disclaimerIconRes = R.drawable.ic_info_24,
                disclaimerText = disclaimerText,
                onlyErrorSwitchAction = {},
            )
            Divider(thickness = 5.dp, color = OzonTheme.colors.ozBgPrimary)

            // In forming with cargo places and switch
            CarriageDetailHeader(
                statusText = stringResource(R.string.carriage_detail_status_in_forming_label),
                statusColor = OzonTheme.colors.ozBluePale,
                cargoPlacesCount = 5,
                onlyErrorState = true,
                onlyErrorChecked = switchOn,
                onlyErrorSwitchAction = { switchOn = !switchOn },
                onCopyIds = {},
            )
            // The last variant has no trailing divider. Because it is in switch mode and its copy
            // button is hidden, it also ends without the 16 dp bottom spacer that non-switch
            // variants get.
            Divider(thickness = 5.dp, color = OzonTheme.colors.ozBgPrimary)

            // Error with cargo places and disclaimer
            CarriageDetailHeader(
                statusText = stringResource(R.string.carriage_detail_status_error_label),
                statusColor = OzonTheme.colors.ozRedPale,
                cargoPlacesCount = 5,
                disclaimerPresent = DisclaimerPreset.NEGATIVE,
                disclaimerIconRes = R.drawable.ic_info_24,
                disclaimerText = disclaimerText,
                onlyErrorState = true,
                onlyErrorChecked = switchOn,
                onlyErrorSwitchAction = { switchOn = !switchOn },
                onCopyIds = {},
            )
        }
    }
}
