/*
 * Renders one price-rate card from an IndexVO and reports user taps to the caller through onAction
 * as GarmeZoAction values. The card holds a headline figure, a colored chip that opens a hint, a
 * caption, up to three label/value rows, and a link to the matching products. It keeps no state of
 * its own beyond remembered interaction sources and the derived hasProducts flag, so everything it
 * shows comes from indexVO on each recomposition.
 */
package ru.renlero.seller.products.garmeZo.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import faq.IndexVO

import ru.renlero.seller.products.garmeZo.presentation.GarmeZoAction
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.ButtonSizeStyle
import ru.renlero.uikit.widgets.ChipWithTrailingIcon
import ru.renlero.uikit.widgets.columnSpacerHeight

/**
 * Stateless card; the parent owns indexVO and decides what each emitted action does.
 */
@Composable
internal fun PriceRateCard(
    indexVO: IndexVO,
    onAction: (GarmeZoAction) -> Unit,
) {
    // Width is the screen width minus 64dp, then held between 256dp and 326dp by sizeIn: a 360dp
    // screen gives 296dp, a 300dp screen gives 256dp, and a 420dp screen gives 326dp.
    Box(
        modifier = Modifier
            .sizeIn(
                minWidth = 256.dp,
                minHeight = 217.dp,
                maxWidth = 326.dp
            )
            .width(LocalConfiguration.current.screenWidthDp.dp - 64.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(OzonTheme.colors.ozBgPrimary)
    ) {
        Column {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp)
            ) {
                // Weight 1f lets the headline take the row's free space, which pushes the chip to
                // the trailing edge.
                Text(
                    modifier = Modifier
                        .padding(bottom = 1.dp)
                        .weight(1f),
                    text = if (indexVO.isQuantityShown) {
                        indexVO.percentagePrefix
                    } else {
                        stringResource(R.string.price_defect_rate_percentage, indexVO.quantity)
                    },
                    style = OzonTheme.typography.headL.copy(fontWeight = FontWeight.Bold),
                    color = OzonTheme.colors.ozTextPrimary
                )
                // Chip background follows the rate's own color, and its text and icon use the
                // negative text color so they stay readable on it.
                ChipWithTrailingIcon(
                    trailingIcon = R.drawable.ic_s_info_small,
                    text = indexVO.colorIndexTitle,
                    style = ButtonSizeStyle.SmallStyle,
                    backgroundColor = indexVO.priceRateValue.color(),
                    textColor = OzonTheme.colors.ozTextPrimaryNegative,
                    trailingIconColor = OzonTheme.colors.ozTextPrimaryNegative,
                    modifier = Modifier
                        .padding(top = 9.dp)
                        .testTag(
                            when (indexVO.priceRateValue) {
                                PriceRateValues.Red -> "price_defect_rate_red_index_hint"
                                PriceRateValues.Yellow -> "price_defect_rate_yellow_hint"
                                PriceRateValues.Green -> "price_defect_rate_green_hint"
                                PriceRateValues.WithoutRate -> "price_defect_rate_without_index_hint"
                            }
                        )
                        .composed {
                            // Inside composed, remember gives every chip its own interaction
                            // source that lasts across recompositions; indication = null removes
                            // the press ripple.
                            val interactionSource = remember { MutableInteractionSource() }
                            Modifier.clickable(
                                onClick = {
                                    onAction.invoke(
                                        GarmeZoAction.OpenHint(
                                            title = indexVO.colorIndexTitle,
                                            hint = indexVO.colorIndexTooltip
                                        )
                                    )
                                },
                                indication = null,
                                interactionSource = interactionSource
                            )
                        }
                )
            }
            columnSpacerHeight(height = 3f)
            // The caption picks a plural form from percentagePrefix read as an Int; a value that
            // does not parse falls back to 0. The result is lowercased either way.
            Text(
                modifier = Modifier.padding(start = 16.dp),
                text = if (indexVO.isQuantityShown) {
                    OzonTheme.resources.getQuantityString(
                        R.plurals.price_defect_rate_products_plural,
                        indexVO.percentagePrefix.toIntOrNull() ?: 0
                    )
                } else {
                    stringResource(R.string.price_defect_rate_products)
                }.lowercase(),
                style = OzonTheme.typography.bodyM,
                color = OzonTheme.colors.ozTextSecondary
            )
            columnSpacerHeight(height = 16f)
            CardValue(
                modifier = Modifier
                    .padding(horizontal = 16.dp),
                title = stringResource(R.string.price_defect_rate_total_percentage_products),
                value = indexVO.takeIf { it.isQuantityShown }?.quantity?.let { stringResource(R.string.price_defect_rate_percentage, it) }
                    ?: indexVO.percentagePrefix
            )
            columnSpacerHeight(height = 8f)
            CardValue(
                modifier = Modifier
                    .padding(horizontal = 16.dp),
                title = stringResource(R.string.price_defect_rate_change_per_day),
                value = stringResource(R.string.price_defect_rate_percentage, indexVO.dailyPercentageChange)
            )
            // The Yellow rate shows no target row, so this block adds its own 8dp spacer only when
            // the row is shown.
            if (indexVO.priceRateValue != PriceRateValues.Yellow) {
                columnSpacerHeight(height = 8f)
                CardValue(
                    modifier = Modifier
                        .padding(horizontal = 16.dp),
                    title = stringResource(R.string.price_defect_rate_good_indicator),
                    value = "${indexVO.recommendationPrefix}${stringResource(R.string.price_defect_rate_percentage, indexVO.recommendationPercentage)}"
                )
            }
            // The products link below is not part of this Column; it is laid over the Box's
            // bottom-start corner.
            columnSpacerHeight(height = 22f)
        }
        // Only the exact string "0" counts as having no products, so values such as "00" or "0.0"
        // still enable the link. The result is recomputed only when percentagePrefix changes.
        val hasProducts = remember(indexVO.percentagePrefix) { indexVO.percentagePrefix != "0" }
        // When hasProducts is false, the click is disabled, the text switches to the no-products
        // string and the color drops to secondary. Because clickable comes before the paddings,
        // the padded area also takes taps.
        Text(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .clickable(
                    enabled = hasProducts,
                    onClick = { onAction.invoke(GarmeZoAction.NavigateToProducts(indexVO.priceRateValue)) },
                    indication = null,
                    interactionSource = remember { MutableInteractionSource() }
                )
                .padding(horizontal = 16.dp)
                .testTag(
                    when (indexVO.priceRateValue) {
                        PriceRateValues.Red -> "price_defect_rate_red_index"
                        PriceRateValues.Yellow -> "price_defect_rate_yellow_index"
                        PriceRateValues.Green -> "price_defect_rate_green_index"
                        PriceRateValues.WithoutRate -> "price_defect_rate_without_index"
                    }
                )
                .padding(bottom = 22.dp),
            text = stringResource(if (hasProducts) R.string.price_defect_rate_go_to_products else R.string.price_defect_rate_no_products),
            style = OzonTheme.typography.bodyL,
            color = if (hasProducts) OzonTheme.colors.ozCtrlPrimary else OzonTheme.colors.ozTextSecondary
        )
    }
}
