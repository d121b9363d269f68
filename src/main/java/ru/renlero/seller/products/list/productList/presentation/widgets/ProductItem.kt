/*
 * Draws one row of a product list in Jetpack Compose: a thumbnail with a tinted overlay and an
 * optional discount caption, a moderation status chip, a title and SKU with the search query
 * highlighted, a price on a background chosen by its colour index, and FBO/FBS leftover values.
 * ProductItem only lays content out and handles no clicks. ProductItemView wraps it in a clickable
 * box and places a kebab-menu tap area over its top-right corner. LeftoversInfo emits bare Texts,
 * so the Row that calls it lays them out. The modifiers and shapes are built once at file level
 * and reused by every row.
 */
package ru.renlero.seller.products.list.productList.presentation.widgets

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import productmodel.ProductItemVO
import ru.renlero.seller.products.common.api.presentation.model.PriceColorIndexVO
import ru.renlero.seller.products.list.productList.presentation.model.ProductModerationStatus
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.products.HighlightedText
import ru.renlero.seller_app.currency.api.domain.model.MoneyVO
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AsyncImageBasic
import ru.renlero.uikit.widgets.ButtonSizeStyle
import ru.renlero.uikit.widgets.ChipWithLeadingIcon
import ru.renlero.uikit.widgets.ChipWithText

/**
 * Top 12dp and end 16dp match the kebab box's own padding in ProductItemView, so the kebab icon
 * lines up with the row's top and right content edges.
 */
private val itemPadding = Modifier
    .fillMaxWidth()
    .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 16.dp)

/**
 * The 36dp end padding plus the row's 16dp end padding gives 52dp, which is the width of the kebab
 * tap area, so the title and SKU stop before it.
 */
private val textModifier = Modifier.padding(end = 36.dp)

/**
 * A height of IntrinsicSize.Min gives the outer Box a definite height taken from its content,
 * which the kebab box's fillMaxHeight then fills.
 */
private val intrinsicMinModifier = Modifier.height(IntrinsicSize.Min)

/**
 * The same shape both clips the thumbnail box and shapes the overlay's background, so the
 * overlay's corners match the image.
 */
private val cornerShape = RoundedCornerShape(6.dp)
private val smallCornerShape = RoundedCornerShape(4.dp)

@Composable
fun ProductItem(item: ProductItemVO, search: String, productItemIndex: Int = 0) {
    // With the default index this yields "listItem_0", which is what the previews get.
    val itemTestTag = "listItem_$productItemIndex"
    Row(
        modifier = itemPadding.testTag(itemTestTag),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A fixed 48dp square; clipping here trims both the image and the overlay to the
            // rounded corners.
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .clip(cornerShape),
                contentAlignment = Alignment.TopStart,
            ) {
                // The modifier order squares the image and then insets it by 2dp inside the 48dp
                // box; Fit scales the picture to that inset area without cropping.
                AsyncImageBasic(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .aspectRatio(1f)
                        .padding(2.dp)
                        .fillMaxSize(),
                    imageModel = item.imageUrl,
                    contentScale = ContentScale.Fit,
                    placeholder = R.drawable.drawable_product_picture_placeholder,
                )
                // Overlay drawn on top of the picture
                Spacer(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(OzonTheme.colors.ozParandja, shape = cornerShape)
                )
            }
            // The 2dp gap sits inside the condition, so items without a discount get no extra
            // space under the thumbnail.
            if (item.hasDiscount) {
                Spacer(modifier = Modifier.height(2.dp))
                Text(
                    text = stringResource(R.string.products_discount_label),
                    color = OzonTheme.colors.ozTextSecondary,
                    style = OzonTheme.typography.caption,
                )
            }
        }
        Spacer(modifier = Modifier.width(16.dp))
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // OTHER gets no chip and, because the check wraps the spacer too, no 8dp gap either,
            // so the title moves up to the top of the column.
            if (item.moderationStatus != ProductModerationStatus.OTHER) {
                // Each listed status gets its own icon and, where one is passed, its own icon
                // colour; every chip takes its text from the status's titleRes.
                when (item.moderationStatus) {
                    ProductModerationStatus.READY_FOR_SALE -> {
                        ChipWithLeadingIcon(
                            leadingIcon = R.drawable.ic_s_check,
                            leadingIconColor = OzonTheme.colors.ozYellowDark,
                            text = stringResource(item.moderationStatus.titleRes),
                            style = ButtonSizeStyle.SmallStyle,
                        )

                    }
                    ProductModerationStatus.FOR_SALE -> {
                        ChipWithLeadingIcon(
                            leadingIcon = R.drawable.ic_s_check_seen,
                            leadingIconColor = OzonTheme.colors.ozAccentSecondary,
                            text = stringResource(item.moderationStatus.titleRes),
                            style = ButtonSizeStyle.SmallStyle,
                        )
                    }
                    // No leadingIconColor is passed here, so the chip's default icon colour
                    // applies.
                    ProductModerationStatus.NOT_FOR_SALE -> {
                        ChipWithLeadingIcon(
                            leadingIcon = R.drawable.ic_s_eye_closed,
                            text = stringResource(item.moderationStatus.titleRes),
                            style = ButtonSizeStyle.SmallStyle,
                        )
                    }
                    ProductModerationStatus.DID_NOT_PASS_MODERATION -> {
                        ChipWithLeadingIcon(
                            leadingIcon = R.drawable.ic_s_exclamation_filled_compact,
                            leadingIconColor = OzonTheme.colors.ozAccentAlert,
                            text = stringResource(item.moderationStatus.titleRes),
                            style = ButtonSizeStyle.SmallStyle,
                        )
                    }
                    ProductModerationStatus.OTHER -> Unit
                    else -> {
                        // Statuses not matched above get a text-only chip with no icon.
                        ChipWithText(
                            text = stringResource(item.moderationStatus.titleRes),
                        )
                    }
                }

                Spacer(Modifier.height(8.dp))
            }

            // The search string is passed as the text to highlight, drawn with the bold variant of
            // the body style; the title wraps to two lines at most and then ends in an ellipsis.
            HighlightedText(
                modifier = textModifier,
                text = item.title,
                style = OzonTheme.typography.bodyL,
                textToHighlight = search,
                highlightTextStyle = OzonTheme.typography.bodyLBold,
                color = OzonTheme.colors.ozTextPrimary,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )

            Spacer(modifier = Modifier.height(4.dp))

            // The SKU gets the same highlight treatment in caption sizes, but only one line.
            HighlightedText(
                modifier = textModifier,
                text = item.sku,
                style = OzonTheme.typography.caption,
                textToHighlight = search,
                highlightTextStyle = OzonTheme.typography.captionBold,
                color = OzonTheme.colors.ozTextSecondary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )

            Spacer(modifier = Modifier.height(8.dp))

            // The price is formatted before the row so the Text below only displays the result.
            val formattedPrice = MoneyVO.formatCurrency(item.price)

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // RED maps to the pale sale colour and YELLOW to the pale warning colour; any
                // other value, including ones not listed, falls back to the secondary background.
                val backgroundColor = when (item.priceColorIndex) {
                    PriceColorIndexVO.RED -> {
                        OzonTheme.colors.ozHoverSalePale
                    }
                    PriceColorIndexVO.YELLOW -> {
                        OzonTheme.colors.ozHoverWarningPale
                    }
                    else -> {
                        OzonTheme.colors.ozBgSecondary
                    }
                }

                // The background comes before the padding, so the 4dp horizontal padding lies
                // inside the tinted rounded rectangle around the price.
                Text(
                    text = formattedPrice,
                    modifier = Modifier
                        .background(backgroundColor, shape = smallCornerShape)
                        .padding(horizontal = 4.dp),
                    color = OzonTheme.colors.ozTextPrimary,
                    style = OzonTheme.typography.bodyLBold,
                )
                // The weighted spacer takes all free width, so the price stays on the left and the
                // leftovers are pushed to the right end.
                Spacer(modifier = Modifier.weight(1f))

                // A null FBO value shows nothing, and the 12dp gap after it is always added
                // whatever the two leftover values are.
                item.fboLeftovers?.let {
                    LeftoversInfo(
                        label = stringResource(R.string.products_fbo_leftovers_placeholder),
                        value = it,
                    )
                }
                Spacer(Modifier.width(12.dp))
                item.fbsLeftovers?.let {
                    LeftoversInfo(
                        label = stringResource(R.string.products_fbs_leftovers_placeholder),
                        value = it,
                    )
                }
            }
        }
    }
}

@Composable
fun ProductItemView(
    item: ProductItemVO,
    search: String,
    productItemIndex: Int,
    onKebabClick: () -> Unit,
    onClick: () -> Unit
) {
    // The whole row is clickable; taps that land in the kebab area are taken by the kebab box
    // instead.
    Box(
        modifier = intrinsicMinModifier
            .clickable(onClick = onClick),
        contentAlignment = Alignment.TopStart,
    ) {
        // The item is drawn first, so the kebab box declared after it is drawn above it and gets
        // first claim on taps in its area.
        ProductItem(item, search, productItemIndex)
        // Shared by the kebab area and the icon so both show the same press state
        val interactionSource = remember { MutableInteractionSource() }
        // A 52dp-wide strip covering the full row height at the top end. Because clickable comes
        // before the padding, its padding is tappable too. With indication null the strip itself
        // shows no ripple.
        Box(
            modifier = Modifier
                .testTag("products_list_context_menu_button_$productItemIndex")
                .align(Alignment.TopEnd)
                .width(52.dp)
                .fillMaxHeight()
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = onKebabClick,
                )
                .padding(top = 12.dp, end = 16.dp)
        ) {
            // Clipping to a circle before clickable makes the icon's ripple circular. Because the
            // icon shares the strip's interaction source, presses anywhere in the strip show on
            // the icon. The null content description gives the icon no accessibility label.
            Icon(
                painter = painterResource(R.drawable.ic_m_kebab),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .clip(CircleShape)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = LocalIndication.current,
                        onClick = onKebabClick
                    ),
                tint = OzonTheme.colors.ozTextAction,
            )
        }
    }
}

@Composable
fun LeftoversInfo(label:String, value:String) {
    Text(
        text = label,
        color = OzonTheme.colors.ozTextQuaternary,
        style = OzonTheme.typography.caption,
    )
    Spacer(modifier = Modifier.width(4.dp))
    Text(
        text = value,
        color = OzonTheme.colors.ozTextQuaternary,
        style = OzonTheme.typography.caption,
    )
}

@Composable
@Preview
internal fun ProductItemShortTextPreview() {
    OzonTheme {
        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            ProductItem(ProductItemModels.itemPreviewEmpty, "")
        }
    }
}

@Composable
@Preview
internal fun ProductItemLongTextPreview() {
    OzonTheme {
        ProductItemPreview()
    }
}

@Composable
@Preview
internal fun ProductItemDiscountPreview() {
    OzonTheme {
        ProductItemPicturePreview()
    }
}
