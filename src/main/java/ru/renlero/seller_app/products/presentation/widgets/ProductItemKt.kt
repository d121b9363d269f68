/*
 * Renders one product row for a list: a cropped thumbnail on the left and, beside it, an optional
 * moderation chip, the title and subtitle with the search query highlighted, and a bottom line
 * with the SKU and warehouse quantities. ProductItemView builds the row. It calls HighlightedText
 * for both text lines and ProductWarehouseQuantity for each non-null leftover value. Its only
 * outward effect is the click callback, which receives the item's id.
 */
package ru.renlero.seller_app.products.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.material.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.util.highlightText
import ru.renlero.seller_app.products.presentation.model.ProductModerationStatus
import ru.renlero.uikit.theme.ozonColors
import ru.renlero.uikit.theme.ozonTypography
import ru.renlero.uikit.widgets.AsyncImage
import ru.renlero.uikit.widgets.Chip
import ru.renlero.uikit.widgets.ChipIcon
import ru.renlero.seller_app.products.presentation.widgets.ProductItem

/**
 * Chooses between an annotated and a plain Text. When highlight has any non-whitespace character,
 * the text goes through highlightText. Otherwise, including for an empty or all-whitespace search,
 * it is drawn with the given style and color.
 */
@Composable
fun HighlightedText(
    text: String,
    style: TextStyle,
    highlight: String,
    highlightStyle: TextStyle,
    color: Color = Color.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
) {
    if (highlight.isNotBlank())
        // In this branch Text gets no style or color argument, so color is copied into both styles
        // before they reach highlightText; without those copies the color parameter would not be
        // applied at all.
        Text(
            text = text.highlightText(highlight, textStyle = style.copy(color = color), highlightStyle = highlightStyle.copy(color = color)),
            softWrap = true,
            overflow = overflow,
            maxLines = maxLines
        )
    else
        Text(
            text = text,
            style = style,
            color = color,
            softWrap = true,
            overflow = overflow,
            maxLines = maxLines
        )
}

@Composable
fun ProductItemView(
    item: ProductItem,
    search: String,
    onClick: (String) -> Unit = {}
) {
    // Modifier order matters here: clickable and background come before padding, so the whole row,
    // padding included, reacts to taps and is filled with the surface color.
    Row(
        modifier = Modifier
            .clickable { onClick.invoke(item.id) }
            .fillMaxWidth()
            .background(color = ozonColors.surface)
            .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 15.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Clipping comes before background, so the image background is drawn with the 6dp rounded
        // corners.
        AsyncImage(
            model = item.imageUrl,
            modifier = Modifier
                .size(48.dp)
                .clip(RoundedCornerShape(6.dp))
                .background(color = ozonColors.imageBackground),
            contentScale = ContentScale.Crop,
            placeholderRes = R.drawable.drawable_product_placeholder
        )
        Spacer(Modifier.size(16.dp))
        Column(
            horizontalAlignment = Alignment.Start
        ) {
            // The with block makes the status the receiver, so textRes below is the status's own
            // string resource and each chip shows that status's label. OTHER draws no chip at all.
            with(item.moderationStatus) {
                when (this) {
                    ProductModerationStatus.OTHER -> {}
                    ProductModerationStatus.SUCCESS_MODERATION -> {
                        Chip(
                            icon = ChipIcon.Leading,
                            iconRes = R.drawable.ic_s_check,
                            text = stringResource(textRes),
                            color = ozonColors.success
                        )
                    }

                    ProductModerationStatus.ERROR_MODERATION -> {
                        Chip(
                            icon = ChipIcon.Leading,
                            iconRes = R.drawable.ic_s_exclamation_filled_compact,
                            text = stringResource(textRes),
                            color = ozonColors.warning
                        )
                    }

                    // Hidden items get an icon but no color argument, so the chip's default color
                    // applies.
                    ProductModerationStatus.HIDDEN -> {
                        Chip(
                            icon = ChipIcon.Leading,
                            iconRes = R.drawable.ic_s_eye_closed,
                            text = stringResource(textRes)
                        )
                    }

                    ProductModerationStatus.SUSPENDED_MODERATION -> {
                        Chip(
                            icon = ChipIcon.Leading,
                            iconRes = R.drawable.ic_s_check_seen,
                            text = stringResource(textRes),
                            color = ozonColors.seen
                        )
                    }

                    else -> {
                        // Statuses with no branch of their own, such as IN_MODERATION used in the
                        // preview, get a plain chip with only the label and no icon.
                        Chip(text = stringResource(textRes))
                    }
                }
            }

            // The 8dp gap appears only when a chip was drawn, so for OTHER the title starts at the
            // top of the column. A new status that draws nothing would need to be excluded here
            // too.
            with(item.moderationStatus) {
                if (this != ProductModerationStatus.OTHER) {
                    Spacer(Modifier.size(8.dp))
                }
            }

            // The title wraps to at most two lines and ends with an ellipsis; the subtitle below
            // is held to one line.
            HighlightedText(
                text = item.title,
                style = ozonTypography.title,
                highlight = search,
                highlightStyle = ozonTypography.titleHighlight,
                color = ozonColors.textPrimary,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )

            Spacer(Modifier.size(4.dp))

            HighlightedText(
                text = item.subtitle,
                style = ozonTypography.subtitle,
                highlight = search,
                highlightStyle = ozonTypography.subtitleHighlight,
                color = ozonColors.textSecondary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            Spacer(Modifier.size(8.dp))
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the SKU all the width left after the quantities, which pushes
                // them to the row's end. The 12dp spacing sits between each pair of children.
                Text(
                    modifier = Modifier.weight(1f),
                    text = item.sku,
                    color = ozonColors.textPrimary,
                    style = ozonTypography.subtitleHighlight
                )
                // A null leftover value hides that quantity entirely. When both are present, FBO
                // is placed before FBS.
                item.fboLeftovers?.let {
                    ProductWarehouseQuantity(
                        stringResource(R.string.products_fbo_leftovers_placeholder),
                        it
                    )
                }
                item.fbsLeftovers?.let {
                    ProductWarehouseQuantity(
                        stringResource(R.string.products_fbs_leftovers_placeholder),
                        it
                    )
                }
            }
        }
    }
}

/**
 * Shows a label and a value side by side, 4dp apart, both in the tertiary text color. The quantity
 * arrives as a string, so any formatting happens before this call.
 */
@Composable
fun ProductWarehouseQuantity(
    name: String,
    quantity: String,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = name,
            color = ozonColors.textTertiary,
            style = ozonTypography.subtitle
        )
        Spacer(Modifier.size(4.dp))
        Text(
            text = quantity,
            color = ozonColors.textTertiary,
            style = ozonTypography.subtitle
        )
    }
}
