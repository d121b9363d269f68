/*
 * Renders a rounded card that summarises products without a rate index. It shows a bold headline
 * built from a prefix and a percentage, a hint chip, two labelled counts and a link to the product
 * list. Taps are not handled here: they become GarmeZoAction values passed to onAction. The chip
 * sends OpenHint with the VO's title and tooltip, and the link sends NavigateToProducts with
 * PriceRateValues.WithoutRate. The link works only when quantity is not the string "0", and its
 * text and colour change with the same flag.
 */
package ru.renlero.seller.products.garmeZo.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.testTag
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ru.renlero.seller.products.garmeZo.presentation.GarmeZoAction
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.ButtonSizeStyle
import ru.renlero.uikit.widgets.ChipWithTrailingIcon
import faq.ProductsWithoutIndexVO

/**
 * All displayed data comes from productsWithoutIndexVO, and the caller's modifier applies only to
 * the outer column, so the caller controls outer size and spacing.
 */
@Composable
internal fun WithoutRateCard(
    modifier: Modifier = Modifier,
    productsWithoutIndexVO: ProductsWithoutIndexVO,
    onAction: (GarmeZoAction) -> Unit
) {
    Column(
        modifier = modifier
            .background(color = OzonTheme.colors.ozBgPrimary, shape = RoundedCornerShape(12.dp))
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, top = 16.dp)
        ) {
            // The format resource receives the prefix and the percentage as two arguments in that
            // order, and weight(1f) gives this text the leftover row width so the chip stays at
            // the row's end.
            Text(
                text = stringResource(
                    id = R.string.price_defect_rate_prefix_percentage,
                    productsWithoutIndexVO.percentagePrefix,
                    productsWithoutIndexVO.percentage
                ),
                modifier = Modifier
                    .padding(bottom = 1.dp)
                    .weight(1f),
                style = OzonTheme.typography.headL.copy(fontWeight = FontWeight.Bold),
                color = OzonTheme.colors.ozTextPrimary,
            )
            ChipWithTrailingIcon(
                trailingIcon = R.drawable.ic_s_info_small,
                trailingIconColor = OzonTheme.colors.ozTextPrimaryNegative,
                textColor = OzonTheme.colors.ozTextFresh,
                modifier = Modifier
                    .padding(top = 9.dp)
                    .testTag("price_defect_rate_without_index_hint")
                    // Click without ripple indication
                    .composed {
                        // Inside composed, remember gives each use of this modifier its own
                        // MutableInteractionSource, which clickable needs when indication is null.
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            onAction(
                                GarmeZoAction.OpenHint(
                                    productsWithoutIndexVO.colorIndexTitle,
                                    productsWithoutIndexVO.colorIndexTooltip
                                )
                            )
                        }
                    },
                text = stringResource(R.string.price_defect_rate_without_index),
                style = ButtonSizeStyle.SmallStyle
            )
        }

        Spacer(modifier = Modifier.height(3.dp))

        Text(
            modifier = Modifier.padding(start = 16.dp),
            text = stringResource(R.string.price_defect_rate_products).lowercase(),
            color = OzonTheme.colors.ozTextSecondary,
            style = OzonTheme.typography.bodyM
        )

        Spacer(modifier = Modifier.height(16.dp))

        // Both counts are passed through as the VO holds them, with no formatting here.
        CardValue(
            modifier = Modifier.padding(horizontal = 16.dp),
            title = stringResource(id = R.string.price_defect_rate_total_products),
            value = productsWithoutIndexVO.quantity
        )

        Spacer(modifier = Modifier.height(8.dp))

        CardValue(
            modifier = Modifier.padding(horizontal = 16.dp),
            title = stringResource(id = R.string.price_defect_rate_total_products_in_sale),
            value = productsWithoutIndexVO.totalQuantityInSale
        )

        Spacer(modifier = Modifier.height(22.dp))

        // The flag is keyed on quantity, so it is recomputed only when that value changes. The
        // check is an exact string comparison, so only "0" disables the link, while a value such
        // as "00" counts as non-zero.
        val isNotZeroIndex = remember(productsWithoutIndexVO.quantity) {
            productsWithoutIndexVO.quantity != "0"
        }
        val modifierMainWithoutIndex = Modifier
            // Click without ripple indication
            .composed {
                // With enabled false the tap is ignored entirely, but the text is still drawn.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    enabled = isNotZeroIndex
                ) {
                    onAction(
                        GarmeZoAction.NavigateToProducts(
                            index = PriceRateValues.WithoutRate
                        )
                    )
                }
            }
            .padding(horizontal = 16.dp)
            .testTag("price_defect_rate_without_index")
        Text(
            modifier = modifierMainWithoutIndex,
            text = if (isNotZeroIndex) {
                stringResource(R.string.price_defect_rate_go_to_products)
            } else {
                stringResource(R.string.price_defect_rate_no_products)
            },
            color = if (isNotZeroIndex) {
                OzonTheme.colors.ozCtrlPrimary
            } else {
                OzonTheme.colors.ozTextSecondary
            },
            style = OzonTheme.typography.bodyL
        )

        Spacer(modifier = Modifier.height(22.dp))
    }
}
