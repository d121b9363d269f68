/*
 * Draws one row of a carriage list: a provider image on the left, a column of text details in the
 * middle and an arrow icon on the right. CarriageItemWidget reads everything from a single
 * CarriageItem and keeps no state of its own. It reports taps upward only as
 * CarriageListAction.OnCarriageItemClicked carrying that same item. The middle column hands the
 * packaged-count line to PackagedCountField and each error line to CarriageErrorField, and several
 * of its lines appear only when their data calls for them.
 */
package ru.renlero.seller.postings.carriages.list.master.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller.postings.carriages.list.master.model.response.FirstMileTypeDTO
import ru.renlero.seller.postings.carriages.list.master.presentation.CarriageListAction
import ru.renlero.seller.postings.carriages.list.master.presentation.model.CarriageItem
import ru.renlero.seller.postings.carriages.list.master.presentation.model.CarriageStateStatus
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AsyncImage
import ru.renlero.uikit.widgets.ChipWithText
import ru.renlero.uikit.widgets.ButtonSizeStyle

/**
 * A tap anywhere on the row sends OnCarriageItemClicked only when item.isClickable is true;
 * otherwise clickable is disabled and taps are ignored. Because clickable and background come
 * before padding in the chain, the padded margin is also tappable and filled with the background
 * color.
 */
@Composable
internal fun CarriageItemWidget(
    item: CarriageItem,
    onAction: ((CarriageListAction) -> Unit),
) = Row(
    modifier = Modifier
        .clickable(
            enabled = item.isClickable,
            onClick = { onAction(CarriageListAction.OnCarriageItemClicked(item)) }
        )
        .fillMaxWidth()
        .background(OzonTheme.colors.ozBgPrimary)
        .padding(
            start = 16.dp,
            top = 8.dp,
            end = 16.dp,
            bottom = 16.dp,
        ),
) {
    // The provider image is cropped into a 44dp square with 6dp rounded corners, with a product
    // placeholder drawable passed for the image loader to use.
    AsyncImage(
        model = item.tplProviderIconUrl,
        modifier = Modifier
            .padding(2.dp)
            .size(44.dp)
            .aspectRatio(1f)
            .clip(RoundedCornerShape(6.dp)),
        contentScale = ContentScale.Crop,
        placeholder = ru.renlero.seller_app.R.drawable.drawable_product_placeholder,
    )
    Spacer(modifier = Modifier.width(width = 14.dp))
    // weight(1f) gives the text column all the width left after the image, spacer and arrow, so
    // long texts stay inside the column and never push the arrow out of the row.
    Column(modifier = Modifier.weight(1f)) {
        // The status chip and its 4dp gap are skipped for ACT_EMPTY_STATUS; any other status draws
        // a chip with that status's own label and resolved background color.
        item.carriageStatus.takeIf { it != CarriageStateStatus.ACT_EMPTY_STATUS }?.let {
            ChipWithText(
                text = it.getLabel().asString(),
                color = OzonTheme.colors.ozTextPrimary,
                backgroundColor = it.getBackgroundColor().resolve(),
                smallStyle = ButtonSizeStyle.SmallStyle
            )
            Spacer(modifier = Modifier.height(4.dp))
        }
        PackagedCountField(item = item)
        Spacer(modifier = Modifier.height(2.dp))
        Text(
            text = item.tplProviderName,
            color = OzonTheme.colors.ozTextPrimary,
            style = OzonTheme.typography.bodyL
        )
        Spacer(modifier = Modifier.height(2.dp))
        // The first-mile type maps to a string resource, and UNKNOWN yields null, so the ?.let
        // draws no line. The 2dp spacer above is still drawn, so an unknown type leaves only that
        // gap.
        when (item.firstMileType) {
            FirstMileTypeDTO.DROP_OFF -> ru.renlero.seller_app.R.string.carriage_list_first_mile_type_dropoff
            FirstMileTypeDTO.PICK_UP -> ru.renlero.seller_app.R.string.carriage_list_first_mile_type_pickup
            FirstMileTypeDTO.UNKNOWN -> null
        }?.let { stringResId ->
            Text(
                text = stringResource(stringResId),
                color = OzonTheme.colors.ozTextPrimary,
                style = OzonTheme.typography.bodyM
            )
        }
        Spacer(modifier = Modifier.height(2.dp))
        // The warehouse name is inserted into a formatted resource string rather than shown on its
        // own.
        Text(
            text = stringResource(
                ru.renlero.seller_app.R.string.carriage_list_warehouse_name,
                item.warehouseName
            ),
            color = OzonTheme.colors.ozTextPrimary,
            style = OzonTheme.typography.bodyM
        )
        Spacer(modifier = Modifier.height(2.dp))
        // Error lines appear only while isErrorShown is true, one per errorList entry in list
        // order. Entries with a missing field are still visited but draw nothing.
        if (item.isErrorShown) {
            item.errorList.forEach {
                CarriageErrorField(it.message, it.iconId, it.iconTint.resolve())
            }
        }
    }

    // Clickable rows tint the arrow with the separator color; other rows pass Color.Unspecified,
    // which makes Icon apply no tint, so the drawable keeps its own colors.
    Icon(
        modifier = Modifier.align(Alignment.CenterVertically),
        painter = painterResource(ru.renlero.seller_app.R.drawable.ic_arrow_right_24),
        contentDescription = null,
        tint = if (item.isClickable)
            OzonTheme.colors.ozSeparator
        else
            Color.Unspecified,
    )
}


/**
 * Shows a secondary-colored title and, 8dp to its right, a medium chip with the count text on the
 * primary background, both vertically centered in one row.
 */
@Composable
private fun PackagedCountField(item: CarriageItem) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = item.packagedCountTitle.asString(),
            color = OzonTheme.colors.ozTextSecondary,
            style = OzonTheme.typography.bodyM
        )
        Spacer(modifier = Modifier.width(8.dp))
        ChipWithText(
            text = item.packagedCountContent.asString(),
            color = OzonTheme.colors.ozTextSecondary,
            backgroundColor = OzonTheme.colors.ozBgPrimary,
            smallStyle = ButtonSizeStyle.MediumStyle,
        )
    }
}

/**
 * Draws one error line as an icon, then the message, with 8dp between them.
 */
@Composable
private fun CarriageErrorField(
    message: String?,
    iconId: Int?,
    iconTint: Color?,
) {
    // Nothing is drawn unless the message, icon and tint are all present
    if (iconId != null && message != null && iconTint != null) {
        Row {
            Icon(
                painter = painterResource(iconId),
                contentDescription = null,
                modifier = Modifier.padding(end = 8.dp),
                tint = iconTint,
            )
            Text(
                text = message,
                modifier = Modifier.padding(end = 4.dp),
                color = OzonTheme.colors.ozTextPrimary,
                style = OzonTheme.typography.bodyM
            )
        }
    }
}
