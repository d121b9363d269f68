/*
 * Renders a product's commission breakdown as a column of read-only labelled fields.
 * commissionInfo picks an FBO or FBS layout from the subtype of ProductCommissionDetails, then
 * adds a secondary button that reports CommissionAction.OpenLink to the caller. Both layouts start
 * with the same header (a badge and a title) and a sale-commission row with a percent badge, then
 * list their own fee rows. The layout functions below emit several children with no container of
 * their own, so they stack vertically only because commissionInfo calls them inside a Column.
 */
package ru.renlero.seller_app.products.presentation.detail.widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.firebase_ml.PriceFormatting
import java.text.NumberFormat
import ru.renlero.seller_app.R
import ru.renlero.seller_app.products.presentation.detail.commission.CommissionAction
import ru.renlero.seller_app.products.presentation.model.ProductCommissionDetails
import ru.renlero.seller_app.products.presentation.widgets.StyledTextFieldWithHint
import ru.renlero.uikit.theme.AppTheme
import ru.renlero.uikit.widgets.Badge
import ru.renlero.uikit.widgets.LargeButton
import ru.renlero.uikit.widgets.LargeButtonState

/**
 * Entry point of the commission block. All user input leaves through onAction; the block keeps no
 * state of its own.
 */
@Composable
internal fun commissionInfo(
    modifier: Modifier = Modifier,
    commissionDetails: ProductCommissionDetails,
    onAction: (CommissionAction) -> Unit,
) {
    // Read here during composition because the click lambda runs outside composition, where
    // LocalContext cannot be read. OpenLink receives this captured context.
    val context = LocalContext.current

    Column(modifier = modifier) {
        Column(modifier = Modifier.padding(start = 16.dp)) {
            // The branch is chosen by runtime subtype, and the smart cast passes each detail type
            // to its own layout.
            when (commissionDetails) {
                is ProductCommissionDetails.FboDetails ->
                    fboCommissionInfo(commissionDetails = commissionDetails)
                is ProductCommissionDetails.FbsDetails ->
                    fbsCommissionInfo(commissionDetails = commissionDetails)
            }
        }

        // Sits outside the padded inner Column, so its 16dp side padding is the only inset it
        // gets.
        LargeButton(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 24.dp,
                    end = 16.dp,
                    bottom = 16.dp,
                ),
            text = stringResource(id = R.string.product_detail_commission_detail_dialog_more_btn),
            state = LargeButtonState.Secondary,
            onClick = {
                onAction(CommissionAction.OpenLink(context = context))
            }
        )
    }
}

/**
 * Shared by both layouts, so it reads only members common to every ProductCommissionDetails.
 */
@Composable
fun commissionInfoHeader(
    modifier: Modifier,
    commissionDetails: ProductCommissionDetails,
) {
    val context = LocalContext.current

    Column(modifier = modifier) {
        // A null label gives an empty badge here rather than a missing one.
        Badge(
            modifier = Modifier.padding(vertical = 16.dp),
            text = commissionDetails.getLabel(context).orEmpty(),
        )

        // A null title value falls back to the empty-title string. Otherwise the price text styled
        // with colorOnPrimary is used.
        val title: CharSequence = commissionDetails.title.value?.let {
            PriceFormatting.priceText(
                it,
                context,
                R.attr.colorOnPrimary,
            )
        }
            ?: context.getString(R.string.product_detail_commission_detail_empty_title)

        Text(
            text = buildString {
                append(title)
                // The transportation postfix depends only on withPostfix, so it is also appended
                // after the empty-title fallback text.
                if (commissionDetails.title.withPostfix)
                    append(context.getString(R.string.product_detail_commission_detail_transportation_postfix))
            },
            modifier = Modifier.padding(top = 8.dp),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body,
        )
    }
}

/**
 * FBO order: header, sale commission, assembly and delivery rows, transportation range, then the
 * refund or cancel row.
 */
@Composable
fun fboCommissionInfo(commissionDetails: ProductCommissionDetails.FboDetails) {
    commissionInfoHeader(modifier = Modifier, commissionDetails = commissionDetails)
    commissionForSale(sellCommission = commissionDetails.sellCommission, percent = commissionDetails.percent)
    assemblyAndDeliveryInfo(commissionDetails = commissionDetails)
    // Only the two endpoints of the range are read. first and last return the bounds even when
    // from is greater than to, so an inverted pair still shows as given.
    val transportationRange = commissionDetails.transportationFrom..commissionDetails.transportationTo
    StyledTextFieldWithHint(
        text = NumberFormat.getInstance().run {
            val from = format(transportationRange.first)
            val to = format(transportationRange.last)
            "$from–$to ₽"
        },
        hint = stringResource(id = R.string.product_detail_commission_transportation_label),
        style = AppTheme.typography.textField,
        modifier = Modifier.padding(top = 8.dp),
        readOnly = true,
    )
    // For FBO this section has a single row; the FBS version adds indented sub-rows.
    fboRefundOrCancelInfo(commissionDetails = commissionDetails)
}

/**
 * FBS order: header, sale commission, then processing, transportation and last-mile rows, then the
 * refund or cancel section.
 */
@Composable
fun fbsCommissionInfo(commissionDetails: ProductCommissionDetails.FbsDetails) {
    commissionInfoHeader(modifier = Modifier, commissionDetails = commissionDetails)
    commissionForSale(sellCommission = commissionDetails.sellCommission, percent = commissionDetails.percent)
    // Uses the same postingProcessing value that fbsRefundOrCancelInfo shows again as an indented
    // row.
    StyledTextFieldWithHint(
        text = PriceFormatting.y(commissionDetails.postingProcessing),
        hint = stringResource(id = R.string.product_detail_commission_posting_processing_label),
        style = AppTheme.typography.textField,
        modifier = Modifier.padding(top = 8.dp),
        readOnly = true,
    )
    StyledTextFieldWithHint(
        text = PriceFormatting.y(commissionDetails.transportation),
        hint = stringResource(id = R.string.product_detail_commission_transportation_label),
        style = AppTheme.typography.textField,
        modifier = Modifier.padding(top = 8.dp),
        readOnly = true,
    )
    StyledTextFieldWithHint(
        text = PriceFormatting.y(commissionDetails.lastMile),
        hint = stringResource(id = R.string.product_detail_commission_last_mile_label),
        style = AppTheme.typography.textField,
        modifier = Modifier.padding(top = 8.dp),
        readOnly = true,
    )
    fbsRefundOrCancelInfo(commissionDetails = commissionDetails)
}

/**
 * sellCommission is the amount and percent the rate. The two are formatted separately and are not
 * computed from each other here.
 */
@Composable
fun commissionForSale(
    sellCommission: Long,
    percent: Float,
) {
    // The Box lets the percent badge overlap the text field. Without it the badge would render
    // below the field instead of inside its right edge.
    Box(
        modifier = Modifier.fillMaxWidth()
    ) {
        StyledTextFieldWithHint(
            text = PriceFormatting.y(sellCommission),
            hint = stringResource(id = R.string.product_detail_commission_detail_commission_label),
            style = AppTheme.typography.textField,
            modifier = Modifier.padding(top = 16.dp),
            readOnly = true,
        )
        // The default NumberFormat keeps up to three fraction digits and drops trailing zeros, so
        // 12.5f becomes "12.5 %" and 15f becomes "15 %".
        Badge(
            modifier = Modifier
                .padding(
                    top = 8.dp,
                    end = 16.dp,
                )
                .align(Alignment.CenterEnd),
            text = "${NumberFormat.getInstance().format(percent)} %",
        )
    }
}

/**
 * The first row carries the text-field style. The two rows after it have a 16dp start inset and no
 * style argument, which marks them as sub-items of the first row.
 */
@Composable
fun assemblyAndDeliveryInfo(commissionDetails: ProductCommissionDetails.FboDetails) {
    StyledTextFieldWithHint(
        text = PriceFormatting.y(commissionDetails.assemblyAndDelivery),
        hint = stringResource(id = R.string.product_detail_commission_posting_assembly_and_delivery_label),
        style = AppTheme.typography.textField,
        modifier = Modifier.padding(top = 8.dp),
        readOnly = true,
    )
    // This row and the next one use the field's default style, since no style is passed.
    StyledTextFieldWithHint(
        text = PriceFormatting.y(commissionDetails.postingAssembly),
        hint = stringResource(id = R.string.product_detail_commission_posting_additional_assembly_label),
        modifier = Modifier.padding(
            start = 16.dp,
            top = 8.dp,
        ),
        readOnly = true,
    )
    StyledTextFieldWithHint(
        text = PriceFormatting.y(commissionDetails.lastMile),
        hint = stringResource(id = R.string.product_detail_commission_posting_additional_last_mile_label),
        modifier = Modifier.padding(
            start = 16.dp,
            top = 8.dp,
        ),
        readOnly = true,
    )
}

/**
 * Same top row plus indented sub-rows pattern as assemblyAndDeliveryInfo, applied to FBS return
 * and cancellation costs.
 */
@Composable
fun fbsRefundOrCancelInfo(commissionDetails: ProductCommissionDetails.FbsDetails) {
    StyledTextFieldWithHint(
        text = PriceFormatting.y(commissionDetails.returningOrCancelling),
        hint = stringResource(id = R.string.product_detail_commission_returning_or_cancelling_label),
        style = AppTheme.typography.textField,
        modifier = Modifier.padding(top = 8.dp),
        readOnly = true,
    )
    StyledTextFieldWithHint(
        text = PriceFormatting.y(commissionDetails.backTransportation),
        hint = stringResource(id = R.string.product_detail_commission_back_additional_transportation_label),
        modifier = Modifier.padding(
            start = 16.dp,
            top = 8.dp,
        ),
        readOnly = true,
    )
    // The string key contains a double underscore. Renaming it requires changing the matching
    // resource too.
    StyledTextFieldWithHint(
        text = PriceFormatting.y(commissionDetails.postingProcessing),
        hint = stringResource(id = R.string.product_detail_commission__additional_posting_processing_label),
        modifier = Modifier.padding(
            start = 16.dp,
            top = 8.dp,
        ),
        readOnly = true,
    )
}

/**
 * Shows only the top-level return or cancel amount, without the indented sub-rows of the FBS
 * version.
 */
@Composable
fun fboRefundOrCancelInfo(commissionDetails: ProductCommissionDetails.FboDetails) {
    StyledTextFieldWithHint(
        text = PriceFormatting.y(commissionDetails.returningOrCancelling),
        hint = stringResource(id = R.string.product_detail_commission_returning_or_cancelling_label),
        style = AppTheme.typography.textField,
        modifier = Modifier.padding(top = 8.dp),
        readOnly = true,
    )
}
