/*
 * Builds the carriage detail header as one full-width column on the secondary background. The top
 * is a centred status chip, followed in fixed order by optional disclaimer, cargo count and
 * barcode blocks, each shown only when its inputs allow. The last section is either the error-only
 * switch row, with an optional copy button, or a plain 16 dp bottom spacer. The composable holds
 * no state of its own. The switch reflects only onlyErrorChecked, and tapping it just calls
 * onlyErrorSwitchAction, so the caller must flip the flag for the switch to move.
 */
package ru.renlero.seller.postings.carriages.detail.master.presentation.widgets

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import carriage.CarriageBarcodeVO
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.theme.switchColors
import ru.renlero.uikit.widgets.AppButtonSecondary
import ru.renlero.uikit.widgets.AsyncImageBasic
import ru.renlero.uikit.widgets.ButtonSizeStyle
import ru.renlero.uikit.widgets.ChipWithText
import ru.renlero.uikit.widgets.Disclaimer
import ru.renlero.uikit.widgets.DisclaimerPreset
import ru.renlero.uikit.widgets.columnSpacerHeight
import ru.renlero.seller_app.R

/**
 * Header section of carriage detail screen.
 * Contains: status badge, disclaimer, cargo places, barcode, switch, copy button.
 */
@Composable
fun CarriageDetailHeader(
    statusText: String,
    statusColor: Color,
    cargoPlacesCount: Int? = null,
    barcodeVO: CarriageBarcodeVO? = null,
    disclaimerPresent: DisclaimerPreset? = null,
    @DrawableRes disclaimerIconRes: Int? = null,
    disclaimerText: String? = null,
    onlyErrorState: Boolean = false,
    onlyErrorChecked: Boolean = false,
    postingNumbers: String = "",
    onlyErrorSwitchAction: () -> Unit,
    onCopyIds: ((String) -> Unit)? = null,
) {
    // The column fills the width so the background colour spans the whole header, not just its
    // widest child.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(OzonTheme.colors.ozBgSecondary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Status badge
        ChipWithText(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            styleSize = ButtonSizeStyle.MediumStyle,
            text = statusText,
            textColor = OzonTheme.colors.ozTextPrimary,
            bgColor = statusColor,
        )

        // Disclaimer
        if (disclaimerIconRes != null && disclaimerText != null && disclaimerPresent != null) {
            // All three of preset, icon resource and text must be non-null; if any is missing, the
            // disclaimer block is omitted entirely.
            Disclaimer(
                modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                preset = disclaimerPresent,
                text = disclaimerText,
            )
        }

        // Cargo places count
        if (cargoPlacesCount != null && cargoPlacesCount > 0) {
            // A null, zero or negative count hides this line. A positive count, e.g. 5, is passed
            // as the format argument of the cargo places string.
            Text(
                text = stringResource(R.string.carriage_detail_cargo_places, cargoPlacesCount),
                modifier = Modifier.padding(start = 16.dp, top = 16.dp),
                color = OzonTheme.colors.ozTextPrimary,
                style = OzonTheme.typography.bodyLBold,
            )
        }

        // Barcode
        if (barcodeVO != null) {
            // The barcode value is formatted into its label here, and its bitmap is drawn below.
            Text(
                text = stringResource(R.string.carriage_detail_barcode_label, barcodeVO.barcode),
                modifier = Modifier.padding(start = 16.dp, top = 16.dp),
                color = OzonTheme.colors.ozTextPrimary,
                style = OzonTheme.typography.bodyMBold,
            )
            columnSpacerHeight(8.dp)
            // The image takes the full width, and ContentScale.FillHeight scales the bitmap,
            // keeping its aspect ratio, until its height matches the image bounds.
            AsyncImageBasic(
                modifier = Modifier.fillMaxWidth(),
                imageBitmap = barcodeVO.bitmap,
                contentScale = ContentScale.FillHeight,
            )
        }

        // Switch for error state
        if (onlyErrorState) {
            // This branch replaces the default bottom spacer, so the header's bottom spacing in
            // switch mode depends only on whether the copy button appears.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = stringResource(R.string.carriage_detail_switch_label),
                        color = OzonTheme.colors.ozTextPrimary,
                        style = OzonTheme.typography.bodyLBold,
                    )
                    // The new checked value from onCheckedChange is ignored. The callback takes no
                    // argument, and the displayed state comes solely from onlyErrorChecked.
                    Switch(
                        checked = onlyErrorChecked,
                        onCheckedChange = { onlyErrorSwitchAction.invoke() },
                        colors = switchColors(),
                    )
                }

                // Copy posting IDs
                if (onCopyIds != null && postingNumbers.isNotBlank()) {
                    // The button needs both a callback and non-blank posting numbers; an empty or
                    // whitespace-only string hides it. A click hands the whole postingNumbers
                    // string to onCopyIds.
                    AppButtonSecondary(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        label = stringResource(R.string.carriage_detail_copy_posting_ids_title),
                        resIcon = R.drawable.ic_s_copy,
                        onClick = { onCopyIds.invoke(postingNumbers) },
                    )
                    // This spacer exists only together with the copy button, so without the button
                    // the switch row is the header's last element.
                    columnSpacerHeight(16.dp)
                }
            }
        } else {
            // When not in switch mode, this spacer gives the header a 16 dp bottom margin below
            // the last visible block.
            columnSpacerHeight(16.dp)
        }
    }
}
